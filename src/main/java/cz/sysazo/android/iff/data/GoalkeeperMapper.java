/*
 * Maps one goalkeeper record from a ResponseReader into a GoalkeeperStats, copying the person and
 * team fields and the short-keyed counters. The rank is left at zero for TournamentStatsLoader to
 * fill. createArray returns a GoalkeeperStats array, which matches the cast to GoalkeeperStats[]
 * that TournamentStatsLoader applies to the result of parseArray.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class GoalkeeperMapper implements ItemParser {

    @Override
    public Object parse(ResponseReader rr) throws ResponseException {
        GoalkeeperStats item = new GoalkeeperStats();

        item.personId = rr.getLong("person_id", true);
        item.firstName = rr.getString("first_name", false);
        item.middleName = rr.getString("middle_name", false);
        item.lastName = rr.getString("last_name", false);
        item.teamShortName = rr.getString("team_short_name", true);
        item.teamLogoId = rr.getInt("team_logo_id", false);
        item.matches = rr.getInt("m", true);
        item.saves = rr.getInt("s", true);
        // The p counter is stored in passed, which getGoalsAgainst returns.
        item.passed = rr.getInt("p", true);
        return item;
    }

    @Override
    public Object[] createArray(int len) {
        return new GoalkeeperStats[len];
    }

}
