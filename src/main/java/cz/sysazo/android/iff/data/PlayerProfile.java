/*
 * Holds a player's profile on top of PersonName: shirt number, height, position, grip, birth date
 * and country, clubs, team id and season counters. PlayerMapper fills the package fields through
 * the marker constructor. The getters derive points, save percentage and the goalkeeper test.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Player profile basic data
 */
public class PlayerProfile extends PersonName implements Serializable {
    /**
     * Shared day.month.year pattern that PlayerMapper uses to parse birth dates; Locale.US keeps
     * parsing independent of the device locale.
     */
    public final static DateFormat dateFormat = new SimpleDateFormat("d.M.y", Locale.US);

    Integer playerNumber, height;
    int goals, assists, penaltyMinutes, matches, saves, goalsAgainst;
    String position, currentClub, originalClub, grip, countryOfBirth;
    AppDate birthDate;
    Long teamId;

    /**
     * The marker parameter only separates this package constructor from the private no-arg one.
     * Its value is ignored, so null works.
     */
    PlayerProfile(PlayerProfileMarker marker) {}

    private PlayerProfile() {}

    public String getCurrentClub() {
        return currentClub;
    }

    public String getOriginalClub() {
        return originalClub;
    }

    public int getGoals() {
        return goals;
    }

    public String getGrip() {
        return grip;
    }

    public Integer getHeight() {
        return height;
    }

    public int getMatches() {
        return matches;
    }

    public Integer getPlayerNumber() {
        return playerNumber;
    }

    public int getGoalsAgainst() {
        return goalsAgainst;
    }

    public int getPenaltyMinutes() {
        return penaltyMinutes;
    }

    /**
     * Points are derived as goals plus assists, for example 7 + 5 = 12.
     */
    public int getPoints() {
        return goals + assists;
    }

    public String getPosition() {
        return position;
    }

    public int getSaves() {
        return saves;
    }

    /**
     * Uses the same rounding as GoalkeeperStats: 18 saves and 2 against give 90, and no shots at
     * all give 0.
     */
    public int getSavePercentage() {
        int v = saves;
        return Math.round(((float) v) / (v + goalsAgainst) * 100);
    }

    public Long getTeamId() {
        return teamId;
    }

    /**
     * Exact, case-sensitive match on the position text; null or any other wording gives false.
     */
    public boolean isGoalkeeper() {
        return "Goalkeeper".equals(position);
    }

    public int getAssists() {
        return assists;
    }

    public String getCountryOfBirth() {
        return countryOfBirth;
    }

    public AppDate getBirthDate() {
        return birthDate;
    }
}
