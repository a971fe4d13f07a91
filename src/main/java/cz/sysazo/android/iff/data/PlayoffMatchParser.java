/*
 * Reads the playoff_matches object into a PlayoffInfo. Both ids are optional, so either Long may
 * be null, and MatchDetail returns them unchanged from getPrev1MatchId and getPrev2MatchId.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class PlayoffMatchParser implements ItemParser {
    public PlayoffMatchParser() {
    }

    @Override
    public Object[] createArray( int length ) {
        return new PlayoffInfo[length];
    }

    @Override
    public Object parse( ResponseReader jsonObject ) throws ResponseException {
        PlayoffInfo r = new PlayoffInfo( null );
        r.prev1MatchId = jsonObject.getLong( "prev1_match_id", false );
        r.prev2MatchId = jsonObject.getLong( "prev2_match_id", false );
        return r;
    }
}
