package cz.sysazo.android.iff.data;

import java.io.Serializable;

/**
 * Holds one player's season numbers on top of the inherited name fields, with derived totals for
 * display. PlayerStatsParser fills the fields directly through the package-private constructor.
 */
public class PlayerStats extends PersonName implements Serializable, Comparable {
    int assists;
    int goalkeeper;
    int goals;
    int matches;
    int passed;
    int playedMinutes;
    int saves;
    Integer shirtNumber;

    private PlayerStats() {
    }

    // package-private constructor used by the parser
    PlayerStats(PlayerStatsMarker marker) {
    }

    /**
     * Orders higher goalkeeper values first and treats every other field as a tie, so a stable
     * sort keeps the original order within each group.
     */
    @Override
    public int compareTo(Object other) {
        PlayerStats stats = (PlayerStats) other;
        if (this.goalkeeper < stats.goalkeeper) {
            return 1;
        }
        if (this.goalkeeper > stats.goalkeeper) {
            return -1;
        }
        return 0;
    }

    public int getAssists() {
        return this.assists;
    }

    public Integer getShirtNumber() {
        return this.shirtNumber;
    }

    public int getGoalkeeper() {
        return this.goalkeeper;
    }

    public int getGoals() {
        return this.goals;
    }

    public int getMatches() {
        return this.matches;
    }

    public int getPassed() {
        return this.passed;
    }

    public int getPlayedMinutes() {
        return this.playedMinutes;
    }

    /**
     * For example, 3 goals and 2 assists give 5.
     */
    public int getGoalContributions() {
        return this.goals + this.assists;
    }

    public int getSaves() {
        return this.saves;
    }

    public int getSavePercentage() {
        // For example, 45 saves and 5 passed give 45/50*100 = 90. When both are 0, the float
        // division gives NaN and Math.round returns 0.
        return Math.round((float) this.saves / (this.saves + this.passed) * 100.0f);
    }
}
