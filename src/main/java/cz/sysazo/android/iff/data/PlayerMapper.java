/*
 * Maps a player detail record into a PlayerProfile: names, current number, position, grip, height,
 * birth data, clubs, scoring and goalkeeping counters and an optional team id. The birth date text
 * is cut to start at its first digit and is parsed with PlayerProfile.dateFormat. person_id is not
 * read, so callers such as PlayerDetailLoader set it.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;
import java.text.ParseException;

public class PlayerMapper implements ItemParser {

    @Override
    public Object parse(ResponseReader rr) throws ResponseException {
        // The no-arg constructor is private, so the package constructor is called with a null
        // marker, which it ignores.
        PlayerProfile item = new PlayerProfile(null);

        item.firstName = rr.getString("first_name", false);
        item.middleName = rr.getString("middle_name", false);
        item.lastName = rr.getString("last_name", false);
        item.playerNumber = rr.getInt("cur_player_nr", false);
        item.position = rr.getString("cur_position", false);
        item.grip = rr.getString("grip", false);
        item.height = rr.getInt("height", false);
        String born = rr.getString("born", false);
        if (born != null) {
            // skip any text before the first digit of the date
            for (int i = 0; i < born.length(); i++) {
                char c = born.charAt(i);
                if (c >= '0' && c <= '9') {
                    born = born.substring(i);
                    break;
                }
            }
            // With the d.M.y pattern, text such as 5.11.1992 parses. On a ParseException birthDate
            // stays null and the rest of the record still maps.
            try {
                item.birthDate = new AppDate(PlayerProfile.dateFormat.parse(born.trim()));
            } catch (ParseException e) {

            }
        }
        item.countryOfBirth = rr.getString("country_of_birth", false);
        item.currentClub = rr.getString("cur_club", false);
        item.originalClub = rr.getString("orig_club", false);
        item.matches = rr.getInt("matches", true);
        item.goals = rr.getInt("goals", true);
        item.assists = rr.getInt("assists", true);
        item.penaltyMinutes = rr.getInt("p_mins", true);
        item.saves = rr.getInt("saves", true);
        // The response's passed key becomes goalsAgainst, the same value that GoalkeeperStats
        // keeps in its passed field.
        item.goalsAgainst = rr.getInt("passed", true);
        item.teamId = rr.getLong("team_id", false);
        return item;
    }

    @Override
    public Object[] createArray(int len) {
        return new PlayerProfile[len];
    }
}
