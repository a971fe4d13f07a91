package cz.sysazo.android.iff.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

/**
 * Standings for one tournament season, with helpers that pick rows by phase and number them for
 * display.
 */
public class TournamentScores extends PlayoffBase {
    private TeamStanding[] scores;

    private TournamentScores(boolean fromCache) {
        super(fromCache);
    }

    /**
     * Both ids go straight into the query string. The fromCache flag is taken from the reader
     * before the "score" array is parsed.
     */
    public static TournamentScores fetch(Context context, long titleId, long seasonId) throws ResponseException {
        ResponseReader headerReader = ResponseReader.open(context, "tournamentscoreall.php?ttitle_id=" + titleId + "&tseason_id=" + seasonId);
        TournamentScores tournamentScores = new TournamentScores(headerReader.getFromCache());
        tournamentScores.scores = (TeamStanding[]) headerReader.parseArray("score", true, new StandingsRowParser());
        return tournamentScores;
    }

    /**
     * Pass a String filter, because String.equals returns false for any other CharSequence type.
     * "AOFC" is the one filter that matches every phase whose name starts with "Group".
     */
    private boolean matchesGroup(String str, CharSequence filter) {
        boolean matches;
        if ("AOFC".equals(filter) && str.startsWith("Group")) {
            matches = true;
        } else {
            matches = str.equals(filter);
        }
        if (matches) {
            return true;
        }
        return false;
    }

    /**
     * Counts first and then fills, so the result array is exactly sized. Each kept row's rank
     * is overwritten with its 1-based position, so three matches get 1, 2, 3. The rows are shared,
     * so a later call renumbers them.
     */
    public TeamStanding[] filterByGroup(CharSequence filter) {
        int count = 0;
        for (TeamStanding row : this.scores) {
            if (matchesGroup(row.phaseName, filter)) {
                count++;
            }
        }
        TeamStanding[] filtered = new TeamStanding[count];
        int index = 0;
        for (TeamStanding row2 : this.scores) {
            if (matchesGroup(row2.phaseName, filter)) {
                row2.rank = index + 1;
                filtered[index] = row2;
                index++;
            }
        }
        return filtered;
    }

    /**
     * Keeps rows whose teamId is one of the given team ids, in stored order. Rank restarts at
     * 1 whenever the phase changes, so matched phases A, A, B get 1, 2, 1. This relies on rows of
     * one phase being adjacent.
     */
    public TeamStanding[] filterByTeams(int[] teamIds) {
        List<TeamStanding> list = new ArrayList<>();
        String previousPhase = "";
        int rank = 1;
        for (TeamStanding row : this.scores) {
            boolean found = false;
            for (int team : teamIds) {
                if (row.teamId == team) {
                    found = true;
                    break;
                }
            }
            if (found) {
                // This grouping check ignores the case of the phase names.
                if (!previousPhase.equalsIgnoreCase(row.phaseName)) {
                    previousPhase = row.phaseName;
                    rank = 1;
                }
                row.rank = rank;
                rank++;
                list.add(row);
            }
        }
        return list.toArray(new TeamStanding[0]);
    }
}
