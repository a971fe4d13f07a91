/*
 * Holds one scorer's tournament line on top of PersonName: team short name and logo, plus match,
 * goal, assist, point and penalty minute counts.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class ScorerStats extends PersonName implements Serializable {
    String teamShortName;
    Integer teamLogoId;
    /**
     * TournamentStatsLoader sets rank from the position in the returned array; ScorerMapper leaves
     * it at 0.
     */
    int matches, goals, assists, points, penaltyMinutes, rank;

    public int getAssists() {
        return assists;
    }

    public Integer getTeamLogoId() {
        return teamLogoId;
    }

    public int getGoals() {
        return goals;
    }

    public int getMatches() {
        return matches;
    }

    public int getPenaltyMinutes() {
        return penaltyMinutes;
    }

    public int getPoints() {
        return points;
    }

    public int getRank() {
        return rank;
    }

    public String getTeamShortName() {
        return teamShortName;
    }
}
