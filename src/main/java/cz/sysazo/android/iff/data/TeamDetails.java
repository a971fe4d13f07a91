/*
 * Loads one team's season details in a single request: team statistics, matches and per-player
 * statistics. fetch is the only way to build an instance, and it parses the three sections in
 * order from the same reader. The cache flag from the reader passes to PlayoffBase, and the name
 * and id getters read through the parsed TeamStats.
 */
package cz.sysazo.android.iff.data;

import android.content.Context;

import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class TeamDetails extends PlayoffBase {
    private Match[] matches;
    private PlayerStats[] playerStats;
    private TeamStats stats;

    private TeamDetails(boolean fromCache) {
        super(fromCache);
    }

    public static TeamDetails fetch(Context context, long tournamentId, long seasonId, long teamId) throws ResponseException {
        // The tournament, season and team ids go into the query string.
        ResponseReader headerReader = ResponseReader.open(context, "teamdetail.php?ttitle_id=" + tournamentId + "&tseason_id=" + seasonId + "&team_id=" + teamId);
        // Records whether the reader's response came from the cache.
        TeamDetails teamData = new TeamDetails(headerReader.getFromCache());
        // All three sections are required.
        teamData.stats = (TeamStats) headerReader.parseObject("stats", true, new TeamStatsParser());
        teamData.matches = (Match[]) headerReader.parseArray("matches", true, new MatchDetailParser());
        teamData.playerStats = (PlayerStats[]) headerReader.parseArray("player_stats", true, new PlayerStatsParser());
        return teamData;
    }

    public long getTeamId() {
        // Comes from stats, which fetch always sets before returning.
        return this.stats.getTeamIdLong();
    }

    public Match[] getMatches() {
        return this.matches;
    }

    public PlayerStats[] getPlayerStats() {
        return this.playerStats;
    }

    public String getTeamName() {
        return this.stats.getName();
    }

    public TeamStats getStats() {
        return this.stats;
    }
}
