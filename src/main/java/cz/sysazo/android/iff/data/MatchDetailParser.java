/*
 * Turns one JSON match object into a Match by writing its package-private fields. MatchDetail uses
 * it for match_detail and MatchList uses it for each entry of matches. Home and away team fields
 * are read through TeamInfo with the prefixes home and away.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class MatchDetailParser implements ItemParser {
    @Override
    public Object[] createArray( int length ) {
        // createArray yields Match[], the element type MatchList casts its parsed array to.
        return new Match[length];
    }

    @Override
    public Object parse( ResponseReader jsonObject ) throws ResponseException {
        Match r = new Match( null );
        r.matchId = jsonObject.getLong( "match_id", true );
        r.tournamentPhaseName = jsonObject.getString( "tournament_phase_name", true );
        r.matchPlace = jsonObject.getString( "match_place", true );
        r.homeGoals = jsonObject.getInt( "home_goals", true ).intValue();
        r.awayGoals = jsonObject.getInt( "away_goals", true ).intValue();
        // Penalty-shot scores are optional and stay null when absent; playtime below is treated
        // the same way.
        r.homePs = jsonObject.getInt( "home_ps", false );
        r.awayPs = jsonObject.getInt( "away_ps", false );
        r.startTime = jsonObject.getTime( "start_time_timestamp", true );
        r.matchState = jsonObject.getInt( "match_state", true ).intValue();
        r.playtime = jsonObject.getInt( "playtime", false );
        r.homeTeam = new TeamInfo( jsonObject, "home", null );
        r.awayTeam = new TeamInfo( jsonObject, "away", null );
        return r;
    }
}
