/*
 * Reads one roster entry into a TeamMember, and MatchDetail uses it for both the home and the away
 * member arrays. Player id, line, number and last name are required, while position is optional
 * and may be null.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class MemberParser implements ItemParser {
    public MemberParser() {
    }

    @Override
    public Object[] createArray( int length ) {
        return new TeamMember[length];
    }

    @Override
    public Object parse( ResponseReader jsonObject ) throws ResponseException {
        TeamMember r = new TeamMember( null );
        r.playerId = jsonObject.getLong( "player_id", true );
        r.line = jsonObject.getInt( "line", true ).intValue();
        r.number = jsonObject.getInt( "player_number", true ).intValue();
        r.lastName = jsonObject.getString( "last_name", true );
        r.position = jsonObject.getString( "position", false );
        return r;
    }
}
