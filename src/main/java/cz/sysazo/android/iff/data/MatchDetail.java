/*
 * Loads the full detail of one match from matchdetail.php and keeps each section it parses: the
 * match, rosters, events, per-period stats, playoff links, player stats and videos. The
 * ResponseReader's cache flag is passed to PlayoffBase. The first five sections are requested as
 * required and the last four as optional.
 */
package cz.sysazo.android.iff.data;

import android.content.Context;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class MatchDetail extends PlayoffBase {
    private TeamMember[] homeTeamMembers;
    private TeamMember[] awayTeamMembers;
    private MatchEvent[] events;
    private PeriodStats[] stats;
    private Match match;
    private PlayoffInfo playoffInfo;
    private PlayerStats[] homePlayerStats;
    private PlayerStats[] awayPlayerStats;
    private Video[] videos;

    private MatchDetail( boolean aFromCache ) {
        super( aFromCache );
    }

    public static MatchDetail load( Context context, long matchid, long tournamentId, long seasonId ) throws ResponseException {
        // The current event from settings supplies both the match length compared below and the
        // Tournament that every MatchEvent uses in getPeriodIndex.
        AppSettings appSettings = AppSettings.getInstance( context );

        ResponseReader jsonObject = ResponseReader.open( context, "matchdetail.php?match_id=" + matchid + "&ttitle_id=" + tournamentId + "&tseason_id=" + seasonId );
        MatchDetail r = new MatchDetail( jsonObject.getFromCache() );
        // The match has to be parsed before the events, because their parser is built from its
        // playtime; MatchDetailParser is the same parser MatchList uses for each list entry.
        r.match = (Match) jsonObject.parseObject( "match_detail", true, new MatchDetailParser() );
        r.homeTeamMembers = (TeamMember[]) jsonObject.parseArray( "home_team_members", true, new MemberParser() );
        r.awayTeamMembers = (TeamMember[]) jsonObject.parseArray( "away_team_members", true, new MemberParser() );
        // The flag is true when the playtime equals the current event's match length. Each event
        // stores it as endedAtMatchLength, and getPeriodIndex uses it for the final whistle.
        r.events = (MatchEvent[]) jsonObject.parseArray( "match_events", true, new MatchEventParser( r.match.getPlaytime() == appSettings.getCurrentEvent().getMatchLength(), appSettings.getCurrentEvent() ) );
        r.stats = (PeriodStats[]) jsonObject.parseArray( "match_stats", true, new PeriodStatsParser() );
        r.playoffInfo = (PlayoffInfo) jsonObject.parseObject( "playoff_matches", false, new PlayoffMatchParser() );

        r.homePlayerStats = (PlayerStats[]) jsonObject.parseArray( "home_team_players_stat", false, new PlayerStatsParser() );
        r.awayPlayerStats = (PlayerStats[]) jsonObject.parseArray( "away_team_players_stat", false, new PlayerStatsParser() );
        r.videos = (Video[]) jsonObject.parseArray( "videos", false, new VideoParser() );
        return r;
    }

    public TeamMember[] getAwayTeamMembers() {
        return awayTeamMembers;
    }

    public PlayerStats[] getAwayPlayerStats() {
        return awayPlayerStats;
    }

    public TeamMember[] getHomeTeamMembers() {
        return homeTeamMembers;
    }

    public PlayerStats[] getHomePlayerStats() {
        return homePlayerStats;
    }

    public Match getMatch() {
        return match;
    }

    public MatchEvent[] getEvents() {
        return events;
    }

    public PeriodStats[] getStats() {
        return stats;
    }

    /**
     * Both accessors unwrap playoffInfo and return null when it, or the id inside it, is null.
     */
    public Long getPrev2MatchId() {
        return playoffInfo == null ? null : playoffInfo.prev2MatchId;
    }

    public Long getPrev1MatchId() {
        return playoffInfo == null ? null : playoffInfo.prev1MatchId;
    }

    public Video[] getVideos() {
        return videos;
    }
    
}
