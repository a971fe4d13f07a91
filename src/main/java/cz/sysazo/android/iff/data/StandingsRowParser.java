/*
 * Turns one standings row from a ResponseReader into a TeamStanding, and as an ItemParser lets
 * array parsing allocate TeamStanding arrays.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class StandingsRowParser implements ItemParser {

	@Override
	public Object[] createArray(int n) {
		return new TeamStanding[n];
	}

	@Override
	public Object parse(ResponseReader responseReader)	throws ResponseException {
		TeamStanding s = new TeamStanding();
		s.teamId = responseReader.getLong("team_id", true);
		s.phaseName = responseReader.getString("phase_name", true);
		s.teamShortName = responseReader.getString("team_short_name", true);
		// The only numeric field read with the false flag, and its target is a nullable Integer.
		s.logoId = responseReader.getInt("team_logo_id", false);
		s.matchesAll = responseReader.getInt("matches_all", true);
		s.matchesWon = responseReader.getInt("matches_won", true);
		s.matchesLost = responseReader.getInt("matches_lost", true);
		s.matchesDrawn = responseReader.getInt("matches_draw", true);
		s.goalsScored = responseReader.getInt("goals_scored", true);
		s.goalsReceived = responseReader.getInt("goals_received", true);
		s.points = responseReader.getInt("points", true);
		String val = responseReader.getString("qualify_to_wfc", false);
		// "?" must match exactly and gives 4; "y" or "Y" gives 2, "n" or "N" gives 3, and any
		// other value or a missing one gives 1, so "maybe" becomes 1.
		if (val != null) {
			if (val.equals("?") ) s.qualifyCode = 4;
			else if (val.equalsIgnoreCase("y")) s.qualifyCode = 2;
			else if (val.equalsIgnoreCase("n")) s.qualifyCode = 3;
			else s.qualifyCode = 1;
		} else s.qualifyCode = 1;
		return s;
	}

}
