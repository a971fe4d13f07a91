/*
 * Holds one match as parsed by MatchDetailParser, which writes the package-private fields
 * directly, and derives state, venue, day and tip percentages from them. Two methods call the
 * server through ResponseReader.fetchJson and accept only a response whose success field is 1.
 * updateWinTips edits the winTips counters of the TeamInfo objects in place, and getTotalWinTips
 * and getWinPercent read those counters, so the percentage follows local guesses without a
 * refetch.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import cz.sysazo.android.iff.Guess;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;
import base.ui.widget.text.font.style.helper.TextFormatter;

public class Match implements Serializable, Comparable {
    long matchId;
    String tournamentPhaseName;
    String matchPlace;
    int homeGoals;
    int awayGoals;
    /**
     * Null when the server omits home_ps or away_ps.
     */
    Integer homePs;
    Integer awayPs;
    AppDate startTime;
    /**
     * State code from the server: 2 means in progress, 4 or 8 finished, and any other value counts
     * as upcoming.
     */
    int matchState;
    Integer playtime;

    TeamInfo homeTeam;
    TeamInfo awayTeam;

    /**
     * Built lazily by getDisplayName; being transient, it is null again after deserialization and
     * is rebuilt on the next call.
     */
    private transient CharSequence displayName;

    /**
     * Package-private constructor that MatchDetailParser calls with null; the argument is never
     * read.
     */
    Match( MatchMarker marker ) {
    }

    private Match() {
    }

    public String getPlace() {
        return matchPlace;
    }

    public String getVenue() {
        // Returns the text between the first and last comma, trimmed: "Hall, Arena, City" gives i1
        // = 4 and i2 = 11, and substring(5, 11) trims to "Arena". With no comma or only one, the
        // whole place is returned.
        int i1 = matchPlace.indexOf( ',' );
        int i2 = matchPlace.lastIndexOf( ',' );
        if (i1 < 0 || i2 < 0 || i1 == i2) return matchPlace;
        return matchPlace.substring( i1 + 1, i2 ).trim();
    }

    /**
     * Playing time of the match
     * @return 0 if the server sent none
     */
    public int getPlaytime() {
        return playtime == null ? 0 : playtime;
    }

    public AppDate getStartTime() {
        return startTime;
    }

    public int getTotalWinTips() {
        return homeTeam.getWinTips() + awayTeam.getWinTips();
    }

    public String getTournamentPhaseName() {
        return tournamentPhaseName;
    }

    /**
     * Send new / modified guess to the server
     * @param deviceId device id
     * @param homeGoals predicted number of goals of home team
     * @param awayGoals predicted number of goals of away team
     * @throws ResponseException
     */
    public void submitTips( String deviceId, int homeGoals, int awayGoals ) throws ResponseException {
        try {
            // The arguments are concatenated into the query as they are; a JSONException, such as
            // a missing success field, becomes a ResponseException, as does any success value
            // other than 1.
            JSONObject jsonObject = ResponseReader.fetchJson( "tips.php?match_id=" + matchId + "&md_id=" + deviceId + "&homeGoals=" + homeGoals + "&awayGoals=" + awayGoals );
            int success = jsonObject.getInt( "success" );
            if (success != 1) {
                throw new ResponseException( "success is " + success );
            }
        } catch (JSONException e) {
            throw new ResponseException( e );
        }
    }

    public long getMatchId() {
        return matchId;
    }

    public boolean isFinished() {
        return matchState == 4 || matchState == 8;
    }

    public boolean isInProgress() {
        return matchState == 2;
    }

    public boolean isUpcoming() {
        // Negation of the two checks above, so an unknown state code counts as upcoming and
        // exactly one of the three predicates is true for any code.
        return matchState != 2 && matchState != 4 && matchState != 8;
    }

    public boolean isToday() {
        // Starts at local midnight today and adds one calendar day for the end, so a day shortened
        // or lengthened by a daylight-saving change still spans midnight to midnight; the range is
        // half-open, so a match at the next midnight is not today.
        Calendar calendar = Calendar.getInstance();
        calendar.set( Calendar.HOUR_OF_DAY, 0 );
        calendar.set( Calendar.MINUTE, 0 );
        calendar.set( Calendar.SECOND, 0 );
        calendar.set( Calendar.MILLISECOND, 0 );
        long from = calendar.getTimeInMillis();
        calendar.add( Calendar.DAY_OF_MONTH, 1 );
        long till = calendar.getTimeInMillis();
        long time = startTime.getTimeMillis();
        return from <= time && time < till;
    }

    /**
     * Send change in notification preferences to the server
     *
     * @param deviceId device id
     * @param startOfMatch value of query parameter a
     * @param action value of query parameter c
     * @param endOfMatch value of query parameter b
     * @param teamsDecided value of query parameter d
     * @throws ResponseException
     */
    public void sendNotification( String deviceId, boolean startOfMatch, boolean action, boolean endOfMatch, boolean teamsDecided ) throws ResponseException {
        try {
            // Each flag is sent as 1 or 0 and os_id is fixed at 1; a response whose success is not
            // 1 fails the same way as in submitTips.
            JSONObject jsonObject = ResponseReader.fetchJson( "notifmatch.php?match_id=" + matchId
                + "&md_id=" + deviceId + "&os_id=1&a=" + ( startOfMatch ? 1 : 0 ) + "&b=" + ( endOfMatch ? 1 : 0 )
                + "&c=" + ( action ? 1 : 0 ) + "&d=" + ( teamsDecided ? 1 : 0 ) );
            int success = jsonObject.getInt( "success" );
            if (success != 1) {
                throw new ResponseException( "success is " + success );
            }
        } catch (JSONException e) {
            throw new ResponseException( e );
        }
    }

    /**
     * Removes the old guess's vote and adds the new one, and a draw counts for both teams. Pass
     * old as null for a first guess and guess as null to withdraw one. Example: changing 2:2 to
     * 3:1 decrements both teams, then increments home, so home is unchanged and away drops by one.
     */
    public void updateWinTips( Guess old, Guess guess ) {
        if (old != null) {
            if (old.getHomeScore() >= old.getAwayScore()) {
                homeTeam.winTips--;
            }
            if (old.getHomeScore() <= old.getAwayScore()) {
                awayTeam.winTips--;
            }
        }
        if (guess != null) {
            if (guess.getHomeScore() >= guess.getAwayScore()) {
                homeTeam.winTips++;
            }
            if (guess.getHomeScore() <= guess.getAwayScore()) {
                awayTeam.winTips++;
            }
        }
    }

    /**
     * True only for an upcoming match whose two teams are both marked real by their _team_real
     * fields.
     */
    public boolean canPredict() { return isUpcoming() && homeTeam.isTeamReal() && awayTeam.isTeamReal(); }

    @Override
    public int compareTo( Object o ) {
        // Casts without a check, so comparing with a non-Match throws ClassCastException; the
        // ordering is the same as compareByStartTime.
        Match d = (Match) o;
        return startTime.compareDate( d.startTime );
    }

    public int compareByStartTime( Match o ) {
        return startTime.compareDate( o.startTime );
    }

    public int getAwayGoals() {
        return awayGoals;
    }

    public Integer getAwayPs() {
        return awayPs;
    }

    public TeamInfo getAwayTeam() {
        return awayTeam;
    }

    public CharSequence getDisplayName() {
        if (displayName == null) {
            displayName = TextFormatter.format( tournamentPhaseName );
        }
        return displayName;
    }

    public int getHomeGoals() {
        return homeGoals;
    }

    public Integer getHomePs() {
        return homePs;
    }

    public TeamInfo getHomeTeam() {
        return homeTeam;
    }

    /**
     * Share of tips for the home team, rounded half up. Draw tips count for both sides, so they
     * add to the total twice. Example: home 3 and away 1 gives 100 * 3 / 4 + .5 = 75.5, cast to
     * 75; home 2 of 3 gives 67. With no tips it returns 0 instead of dividing by zero.
     */
    public int getWinPercent() {
        int totalWinTips = getTotalWinTips();
        if (totalWinTips == 0) return 0;
        return (int) ( 100. * homeTeam.getWinTips() / totalWinTips + .5 );
    }
}
