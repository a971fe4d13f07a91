package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

/**
 * Builds a PlayerStats from one row of the team detail "player_stats" array.
 */
public class PlayerStatsParser implements ItemParser {
    @Override
    public Object[] createArray(int size) {
        return new PlayerStats[size];
    }

    @Override
    public Object parse(ResponseReader reader) throws ResponseException {
        // The marker argument is ignored, so null is enough to reach the package-private
        // constructor.
        PlayerStats stats = new PlayerStats(null);
        // personId and the name fields are inherited from PersonName.
        stats.personId = reader.getLong("person_id", true);
        stats.goalkeeper = reader.getInt("goalkeeper", true);
        stats.firstName = reader.getString("first_name", false);
        stats.middleName = reader.getString("middle_name", false);
        stats.lastName = reader.getString("last_name", false);
        // Matches is optional, and a missing value becomes 0 so the int field never needs unboxing
        // from null.
        Integer matches = reader.getInt("matches", false);
        stats.matches = matches == null ? 0 : matches;
        stats.goals = reader.getInt("goals", true);
        stats.assists = reader.getInt("assists", true);
        // "p_mins" holds the played minutes.
        stats.playedMinutes = reader.getInt("p_mins", true);
        stats.saves = reader.getInt("saves", true);
        stats.passed = reader.getInt("passed", true);
        // The shirt number stays an Integer and may be null when absent.
        stats.shirtNumber = reader.getInt("cur_player_nr", false);
        return stats;
    }
}
