/*
 * Maps one scorer record into a ScorerStats from the person and team keys plus the short counter
 * keys m, g, a, pts and pim. The rank stays zero until TournamentStatsLoader numbers the array.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class ScorerMapper implements ItemParser {
    @Override
    public Object parse(ResponseReader rr) throws ResponseException {
        ScorerStats item = new ScorerStats();
        item.personId = rr.getLong("person_id", true);
        item.firstName = rr.getString("first_name", false);
        item.middleName = rr.getString("middle_name", false);
        item.lastName = rr.getString("last_name", false);
        item.teamShortName = rr.getString("team_short_name", true);
        item.teamLogoId = rr.getInt("team_logo_id", false);
        item.matches = rr.getInt("m", true);
        item.goals = rr.getInt("g", true);
        item.assists = rr.getInt("a", true);
        // Points are read from pts as given, not summed from goals and assists as PlayerProfile
        // does.
        item.points = rr.getInt("pts", true);
        item.penaltyMinutes = rr.getInt("pim", true);
        return item;
    }

    @Override
    public Object[] createArray(int len) {
        return new ScorerStats[len];
    }
}
