package cz.sysazo.android.iff.data;

import java.io.Serializable;

import org.json.JSONException;

import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

/**
 * Team identity and logo, filled by TeamParser through the tag constructor.
 */
public class Team implements Serializable {
    long teamId;
    String name;
    Integer logoId;

    private Team() {
    }

    // package-private constructor used by the parser
    Team(TeamMarker marker) {
    }

    /**
     * The parameter order is A, C, B, while the query sends a, b, c. Any success value other than
     * 1 raises a ResponseException, and so does malformed JSON.
     */
    public static void notifyTeam(String matchId, Long teamId, boolean optionA, boolean optionC, boolean optionB) throws ResponseException {
        try {
            int success = ResponseReader.fetchJson("notifteam.php?team_id=" + teamId + "&md_id=" + matchId + "&os_id=1&a=" + (optionA ? 1 : 0) + "&b=" + (optionB ? 1 : 0) + "&c=" + (optionC ? 1 : 0)).getInt("success");
            if (success != 1) {
                throw new ResponseException("success is " + success);
            }
        } catch (JSONException e) {
            throw new ResponseException(e);
        }
    }

    public Integer getLogoId() {
        return this.logoId;
    }

    public long getTeamId() {
        return this.teamId;
    }

    public String getName() {
        return this.name;
    }
}
