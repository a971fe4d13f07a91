/*
 * A user's predicted score for one match, with the stage it was made for, scored against the real
 * result and serialised to a short string for GuessStore.
 */
package cz.sysazo.android.iff;

import cz.sysazo.android.iff.data.Match;

public class Guess {

	private int homeScore, awayScore;
	/**
	 * Package-visible so GuessStore.hasStage can scan it; -1 when a stored guess had no stage
	 * part.
	 */
	int stage;

	Guess(int homeScore, int awayScore, int stage) {
		this.homeScore = homeScore;
		this.awayScore = awayScore;
		this.stage = stage;
	}

	/**
	 * Exact score gives 3, same goal difference 2 (guess 2:1, result 3:2; or 1:1 against 2:2),
	 * same winner 1 (2:1 against 3:0), otherwise 0.
	 */
	public int pointsFor(Match match) {
		int ph, pa;
		ph = match.getHomeGoals();
		pa = match.getAwayGoals();
		if (ph == homeScore && pa == awayScore)
			return 3;
		if (ph - pa == homeScore - awayScore)
			return 2;
		if (ph < pa && homeScore < awayScore || ph > pa && homeScore > awayScore)
			return 1;
		return 0;
	}

	/**
	 * For example stage 7 with score 2:1 gives "7:2,1", the form GuessStore's constructor parses.
	 */
	String toStorageString() {
		return stage + ":" + homeScore + "," + awayScore;
	}

	public int getAwayScore() {
		return awayScore;
	}

	public int getHomeScore() {
		return homeScore;
	}
}
