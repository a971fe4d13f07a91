/*
 * Builds a Team from one element of the tournament teams array.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class TeamParser implements ItemParser {
    @Override
    public Object[] createArray(int length) {
        return new Team[length];
    }

    @Override
    public Object parse(ResponseReader reader) throws ResponseException {
        // The marker is ignored, so null is enough to reach the package-private constructor.
        Team team = new Team(null);
        team.teamId = reader.getLong("team_id", true);
        team.name = reader.getString("team_name", true);
        // The short name is read as a required field, and its value is not stored.
        reader.getString("team_short_name", true);
        // The logo id is optional and may stay null.
        team.logoId = reader.getInt("team_logo_id", false);
        return team;
    }
}
