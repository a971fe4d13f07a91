/*
 * Fetches tournament statistics for a title and season, capped by max, and parses the shooters and
 * savers arrays with ScorerMapper and GoalkeeperMapper. After parsing, each entry gets a rank from
 * its array position, so the order of the response decides the ranks.
 */
package cz.sysazo.android.iff.data;

import android.content.Context;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

/**
 * Loads player and goalkeeper statistics of tournament
 */
public class TournamentStatsLoader extends PlayoffBase {

    private ScorerStats[] shooters;
    private GoalkeeperStats[] savers;

    private TournamentStatsLoader(boolean cache) {
        super(cache);
    }

    /**
     * max is sent as top_max. The casts below depend on the mappers' createArray returning
     * ScorerStats and GoalkeeperStats arrays.
     */
    public static TournamentStatsLoader load(Context context, long tTitleId, long seasonId, int max) throws ResponseException {
        ResponseReader rr = ResponseReader.open(context, "tournamentstats.php?ttitle_id=" + tTitleId
                + "&tseason_id="
                + seasonId
                + "&top_max="
                + max);
        TournamentStatsLoader res = new TournamentStatsLoader(rr.getFromCache());
        res.shooters = (ScorerStats[]) rr.parseArray("shooters", true, new ScorerMapper());
        res.savers = (GoalkeeperStats[]) rr.parseArray("savers", true, new GoalkeeperMapper());
        // Ranks are 1-based: index 0 gets rank 1 and index 9 gets rank 10. Entries with equal
        // values still get distinct ranks.
        for (int i = 0; i < res.shooters.length; i++) {
            res.shooters[i].rank = i + 1;
        }
        for (int i = 0; i < res.savers.length; i++) {
            res.savers[i].rank = i + 1;
        }
        return res;
    }

    public GoalkeeperStats[] getSavers() {
        return savers;
    }

    public ScorerStats[] getShooters() {
        return shooters;
    }
}
