/*
 * Holds one side of a match: team id, short name, optional logo id, a real flag and a score. It is
 * built either directly from values or from a ResponseReader record whose keys carry a side
 * prefix.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;
import java.io.Serializable;

public class MatchTeam implements Serializable {
    long teamId;
    String shortName;
    Integer logoId;
    boolean real;
    int score;

    public MatchTeam(long id, String shortName, Integer logoId, boolean real, int score) {
        teamId = id;
        this.shortName = shortName;
        this.logoId = logoId;
        this.real = real;
        this.score = score;
    }

    /**
     * Each key is the prefix plus a fixed suffix; for example, prefix away reads away_team_id,
     * away_short_name, away_logo_id, away_real and away_scored.
     */
    MatchTeam(ResponseReader rr, String prefix) throws ResponseException {
        teamId = rr.getLong(prefix + "_team_id", true);
        shortName = rr.getString(prefix + "_short_name", true);
        logoId = rr.getInt(prefix + "_logo_id", false);
        // Only a value of exactly 1 marks the team as real; any other number gives false.
        real = rr.getInt(prefix + "_real", true) == 1;
        // A null score is stored as 0, so getScore always returns a number.
        Integer i = rr.getInt(prefix + "_scored", false);
        score = i != null ? i : 0;
    }

    public Integer getLogoId() {
        return logoId;
    }

    public long getTeamId() {
        return teamId;
    }

    public int getScore() {
        return score;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isReal() {
        return real;
    }
}
