/*
 * Reads the "stats" object of the team detail response into a TeamStats.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class TeamStatsParser implements ItemParser {
    @Override
    public Object[] createArray(int size) {
        return new TeamStats[size];
    }

    @Override
    public Object parse(ResponseReader reader) throws ResponseException {
        TeamStats stats = new TeamStats();
        // Every field except the logo id is read with the required flag.
        stats.teamId = reader.getLong("team_id", true);
        stats.name = reader.getString("name", true);
        stats.matchesAll = reader.getInt("matches_all", true);
        stats.matchesWon = reader.getInt("matches_won", true);
        stats.matchesLost = reader.getInt("matches_lost", true);
        // The key "matches_draw" fills matchesDrawn.
        stats.matchesDrawn = reader.getInt("matches_draw", true);
        stats.goalsScored = reader.getInt("goals_scored", true);
        stats.goalsReceived = reader.getInt("goals_received", true);
        // penalty_nums is the count of penalties and penalty_mins their total minutes, kept as
        // separate fields.
        stats.penaltyNums = reader.getInt("penalty_nums", true);
        stats.penaltyMins = reader.getInt("penalty_mins", true);
        // Optional, so logoId may be null.
        stats.logoId = reader.getInt("logo_id", false);
        return stats;
    }
}
