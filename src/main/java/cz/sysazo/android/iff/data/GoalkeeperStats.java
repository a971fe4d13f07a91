/*
 * Holds one goalkeeper's tournament line: the name from PersonName, the team, the counters and a
 * rank that TournamentStatsLoader sets.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class GoalkeeperStats extends PersonName implements Serializable {
    String teamShortName;
    Integer teamLogoId;
    int matches, saves, passed, rank;

    public Integer getTeamLogoId() {
        return teamLogoId;
    }

    public int getMatches() {
        return matches;
    }

    public int getGoalsAgainst() {
        return passed;
    }

    public int getRank() {
        return rank;
    }

    public int getSaves() {
        return saves;
    }

    /**
     * Rounds saves over shots faced to a whole percent: 45 saves and 5 passed give 45/50*100 = 90.
     * With both at zero the float division gives NaN, which Math.round turns into 0.
     */
    public int getSavePercentage() {
        return Math.round(((float) saves) / (saves + passed) * 100);
    }

    public String getTeamShortName() {
        return teamShortName;
    }
}
