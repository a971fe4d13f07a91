/*
 * Describes one side of a match, read from the flat match object by prefixing each key, so the
 * home side reads home_team_id, home_team_name and so on. winTips is package-private so
 * Match.updateWinTips can adjust it after local guesses without a new request.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class TeamInfo implements Serializable {
    private long teamId;
    private String teamName;
    private String teamShortName;
    private boolean teamReal;
    private Integer logoId;

    int winTips;

    TeamInfo( ResponseReader jsonObject, String prefix, MatchMarker marker ) throws ResponseException {
        this.teamId = jsonObject.getLong( prefix + "_team_id", true );
        this.teamName = jsonObject.getString( prefix + "_team_name", true );
        this.teamShortName = jsonObject.getString( prefix + "_team_short_name", true );
        // Any nonzero value counts as a real team; Match.canPredict requires both sides to be
        // real.
        this.teamReal = jsonObject.getInt( prefix + "_team_real", true ).intValue() != 0;
        // The logo id is the only optional team field and may be null.
        this.logoId = jsonObject.getInt( prefix + "_team_logo_id", false );
        this.winTips = jsonObject.getInt( prefix + "_win_tips", true ).intValue();
    }

    public Integer getLogoId() { return logoId; }

    public long getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamShortName() { return teamShortName; }

    public boolean isTeamReal() { return teamReal; }

    public int getWinTips() {
        return winTips;
    }
}
