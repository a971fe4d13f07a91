package cz.sysazo.android.iff.data;

import java.io.Serializable;

/**
 * The finished flag is fixed at construction and never changes afterwards.
 */
public abstract class PlayoffBase implements Serializable {

	private boolean finished;
	
	protected PlayoffBase(boolean _final) {
		this.finished = _final;
	}
	
	public boolean isFinished() {
		return finished;
	}
	
}
