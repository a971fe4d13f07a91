/*
 * Holds a playoff match between two MatchTeam sides, with its phase, start time, state code and
 * optional links to previous matches. States 4 and 8 count as finished, and state 2 is neither
 * finished nor upcoming.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class PlayoffMatch implements Serializable {
    long matchId;
    String phaseName;
    MatchTeam homeTeam, awayTeam;
    AppDate startTime;
    int state;
    Long prev1MatchId, prev2MatchId;
    String prev1Phase;

    public MatchTeam getAwayTeam() {
        return awayTeam;
    }

    public MatchTeam getHomeTeam() {
        return homeTeam;
    }

    public long getMatchId() {
        return matchId;
    }

    public AppDate getStartTime() {
        return startTime;
    }

    public boolean isFinished() {
        return state == 4 || state == 8;
    }

    /**
     * A draw, or a match not yet finished, returns false even if the home score leads.
     */
    public boolean isHomeWin() {
        return isFinished() && homeTeam.score > awayTeam.score;
    }

    public boolean isUpcoming() {
        // States 2, 4 and 8 are not upcoming. Every other value is, including unknown ones.
        return state != 2 && state != 4 && state != 8;
    }
}
