/*
 * Loads the match list for one tournament and season from matches.php. Each entry of the required
 * matches array goes through MatchDetailParser, so list entries carry the same fields as the match
 * in MatchDetail, and the reader's cache flag is passed to PlayoffBase.
 */
package cz.sysazo.android.iff.data;

import android.content.Context;

import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class MatchList extends PlayoffBase {
    private Match[] matches;

    private MatchList( boolean aFromCache ) {
        super( aFromCache );
    }

    public static MatchList load( Context context, long tournamentId, long seasonId ) throws ResponseException {
        ResponseReader jsonObject = ResponseReader.open( context, "matches.php?ttitle_id=" + tournamentId + "&tseason_id=" + seasonId );
        MatchList r = new MatchList( jsonObject.getFromCache() );
        r.matches = (Match[]) jsonObject.parseArray( "matches", true, new MatchDetailParser() );
        return r;
    }

    public Match[] getMatches() {
        return matches;
    }
}
