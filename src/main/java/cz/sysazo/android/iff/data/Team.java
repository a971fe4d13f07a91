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
     * The flags come in the order start of match, action, end of match, while the query sends them
     * as a, c, b. Any success value other than 1 raises a ResponseException, and so does malformed
     * JSON.
     */
    public static void notifyTeam(String deviceId, Long teamId, boolean startOfMatch, boolean action, boolean endOfMatch) throws ResponseException {
        try {
            int success = ResponseReader.fetchJson("notifteam.php?team_id=" + teamId + "&md_id=" + deviceId + "&os_id=1&a=" + (startOfMatch ? 1 : 0) + "&b=" + (endOfMatch ? 1 : 0) + "&c=" + (action ? 1 : 0)).getInt("success");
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
