package cz.sysazo.android.iff.data;

import java.io.Serializable;

/**
 * Serializable holder whose package-private fields are set from within this package.
 */
public class MatchEntry implements Serializable {

	String code;
	String name;
	AppDate team;
	
	public String getName() {
		return name;
	}

	public AppDate getTeam() {
		return team;
	}

	public String getCode() {
		return code;
	}

}
