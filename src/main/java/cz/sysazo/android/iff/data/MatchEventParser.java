/*
 * Builds one MatchEvent per entry of the match_events array. Every event gets the tournament and
 * end flag given to the constructor, the clock and player fields, and the team logo and short
 * name. The type code then decides which extra fields are read. MatchDetail creates one parser per
 * load, so all events of a match share these two values.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.Tournament;
import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class MatchEventParser implements ItemParser {
    private Tournament tournament;
    private boolean endedAtMatchLength;

    /**
     * Both end up in the MatchEvent's fields of the same names; getPeriodIndex reads both.
     */
    public MatchEventParser( boolean endedAtMatchLength, Tournament tournament ) {
        this.endedAtMatchLength = endedAtMatchLength;
        this.tournament = tournament;
    }

    @Override
    public Object[] createArray( int length ) {
        return new MatchEvent[length];
    }

    @Override
    public Object parse( ResponseReader jsonObject ) throws ResponseException {
        MatchEvent r = new MatchEvent( null );
        r.endedAtMatchLength = endedAtMatchLength;
        r.tournament = tournament;
        r.min = jsonObject.getInt( "min", true ).intValue();
        r.sec = jsonObject.getInt( "sec", true ).intValue();
        r.playerId = jsonObject.getLong( "player_id", true );
        r.playerLastName = jsonObject.getString( "player_last_name", false );
        r.playerNumber = jsonObject.getInt( "player_number", true ).intValue();
        // Type codes 1 to 4 equal the ET_ constants they map to; any other code skips the switch,
        // leaving kind 0 and only the common fields set.
        int type = jsonObject.getInt( "type", true ).intValue();
        switch (type) {
            case 1: {
                r.kind = MatchEvent.ET_GOAL;
                r.homeGoals = jsonObject.getInt( "home_goals", true ).intValue();
                r.awayGoals = jsonObject.getInt( "away_goals", true ).intValue();
                r.situation = jsonObject.getInt( "situation", true ).intValue();
                // The assist name is optional but assist_number is required, so a goal without an
                // assist still needs the number field.
                r.assistLastName = jsonObject.getString( "assist_last_name", false );
                r.assistNumber = jsonObject.getInt( "assist_number", true ).intValue();
                break;
            }
            case 2: {
                r.kind = MatchEvent.ET_PENALTY;
                r.reasonCode = jsonObject.getInt( "reason", true ).intValue();
                r.penaltyLength = jsonObject.getInt( "length", true ).intValue();
                break;
            }
            case 3: {
                r.kind = MatchEvent.ET_PENALTY_END;
                break;
            }
            case 4: {
                r.kind = MatchEvent.ET_GK_IN;
                break;
            }
        }
        // Read for every kind, after the switch; both are optional and may stay null.
        r.teamLogoId = jsonObject.getInt( "team_logo_id", false );
        r.teamShortName = jsonObject.getString( "team_short_name", false );
        return r;
    }
}
