/*
 * Holds one team's totals from the team detail response and can send notification settings for
 * that team. TeamStatsParser fills the fields directly.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

import cz.sysazo.android.iff.data.parser.ResponseException;

public class TeamStats implements Serializable {
    int goalsReceived;
    int goalsScored;
    /**
     * The only nullable value here, read as optional by the parser.
     */
    Integer logoId;
    int matchesAll;
    int matchesDrawn;
    int matchesLost;
    int matchesWon;
    String name;
    int penaltyMins;
    int penaltyNums;
    long teamId;

    public Integer getLogoId() {
        return this.logoId;
    }

    public int getGoalsReceived() {
        return this.goalsReceived;
    }

    public int getGoalsScored() {
        return this.goalsScored;
    }

    /**
     * Returns the id as a long, which sendNotification also passes on.
     */
    public long getTeamIdLong() {
        return this.teamId;
    }

    public int getMatchesAll() {
        return this.matchesAll;
    }

    public int getMatchesDrawn() {
        return this.matchesDrawn;
    }

    public int getMatchesLost() {
        return this.matchesLost;
    }

    public int getMatchesWon() {
        return this.matchesWon;
    }

    public String getName() {
        return this.name;
    }

    public int getPenaltyMins() {
        return this.penaltyMins;
    }

    public int getPenaltyNums() {
        return this.penaltyNums;
    }

    public void sendNotification(String deviceId, boolean startOfMatch, boolean action, boolean endOfMatch) throws ResponseException {
        // Boxes this team's id into the Long that Team.notifyTeam takes, and passes the flags
        // through in the same order.
        Team.notifyTeam(deviceId, this.teamId, startOfMatch, action, endOfMatch);
    }
}
