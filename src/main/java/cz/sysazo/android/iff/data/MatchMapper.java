/*
 * Maps one playoff match record into a PlayoffMatch, reading its id, phase, state and start time.
 * Both teams are built from prefixed keys through MatchTeam's reader constructor.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class MatchMapper implements ItemParser {

    @Override
    public Object parse(ResponseReader rr) throws ResponseException {
        PlayoffMatch item = new PlayoffMatch();
        item.matchId = rr.getLong("match_id", true);
        item.phaseName = rr.getString("phase_name", true);
        // The prefix selects the key set, so home_team_id feeds homeTeam and away_team_id feeds
        // awayTeam.
        item.homeTeam = new MatchTeam(rr, "home");
        item.awayTeam = new MatchTeam(rr, "away");
        // The links to previous matches go into nullable Long and String fields, so they can be
        // absent.
        item.prev1MatchId = rr.getLong("prev1_match_id", false);
        item.prev2MatchId = rr.getLong("prev2_match_id", false);
        item.prev1Phase = rr.getString("prev1_phase", false);
        item.state = rr.getInt("match_state", true);
        item.startTime = rr.getTime("start_time_timestamp", true);
        return item;
    }

    @Override
    public Object[] createArray(int len) {
        // Typed so that a cast of the parsed array to PlayoffMatch[] succeeds.
        return new PlayoffMatch[len];
    }

}
