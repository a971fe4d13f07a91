/*
 * Loads the team list for one tournament season and keeps it with the cache flag.
 */
package cz.sysazo.android.iff.data;

import android.content.Context;

import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class TournamentTeams extends PlayoffBase {
    private Team[] teams;

    private TournamentTeams(boolean fromCache) {
        super(fromCache);
    }

    public static TournamentTeams fetch(Context context, long tournamentId, long seasonId) throws ResponseException {
        // Both ids go into the query string.
        ResponseReader headerReader = ResponseReader.open(context, "tournamentteams.php?ttitle_id=" + tournamentId + "&tseason_id=" + seasonId);
        // Records whether the reader's response came from the cache.
        TournamentTeams teamsList = new TournamentTeams(headerReader.getFromCache());
        // Each element is read by TeamParser, which creates Team arrays, so the cast holds.
        teamsList.teams = (Team[]) headerReader.parseArray("teams", true, new TeamParser());
        return teamsList;
    }

    public Team[] getTeams() {
        return this.teams;
    }
}
