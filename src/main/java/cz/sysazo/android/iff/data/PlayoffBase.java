package cz.sysazo.android.iff.data;

import java.io.Serializable;

/**
 * The from-cache flag is fixed at construction and never changes afterwards.
 */
public abstract class PlayoffBase implements Serializable {

	private boolean fromCache;
	
	protected PlayoffBase(boolean fromCache) {
		this.fromCache = fromCache;
	}
	
	public boolean isFromCache() {
		return fromCache;
	}
	
}
