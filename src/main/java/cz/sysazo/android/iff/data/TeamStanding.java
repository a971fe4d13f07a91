/*
 * Serializable standings row for one team in a phase, holding match counts, goals, points, rank
 * and a qualification code; its package-private fields let same-package code set values, while
 * other code only reads them through getters.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

/**
 * Filled field by field by StandingsRowParser in the same package. That parser leaves rank at
 * 0, and qualifyCode takes values 1 to 4.
 */
public class TeamStanding implements Serializable {

	long teamId;
	String phaseName;
	String teamShortName;
	/**
	 * Boxed so it can hold null, unlike the int counters around it.
	 */
	Integer logoId;
	int matchesAll;
	int matchesWon;
	int matchesLost;
	int matchesDrawn;
	int goalsScored;
	int goalsReceived;
	int points;
	int rank;
	int qualifyCode;
	
	public Integer getLogoId() {
		return logoId;
	}
	
	public int getGoalsReceived() {
		return goalsReceived;
	}

	public int getGoalsScored() {
		return goalsScored;
	}
	
	public long getTeamId() {
		return teamId;
	}
	
	public int getMatchesAll() {
		return matchesAll;
	}
	
	public int getMatchesDrawn() {
		return matchesDrawn;
	}
	
	public int getMatchesLost() {
		return matchesLost;
	}

	public int getMatchesWon() {
		return matchesWon;
	}

	public String getPhaseName() {
		return phaseName;
	}
	
	public int getPoints() {
		return points;
	}

	public int getRank() {
		return rank;
	}

	public int getQualifyCode() {
		return qualifyCode;
	}

	public String getTeamShortName() {
		return teamShortName;
	}

}
