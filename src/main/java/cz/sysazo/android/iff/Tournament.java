package cz.sysazo.android.iff;

import cz.sysazo.android.iff.data.Match;

/**
 * The events the app follows: the tiles of the tournament selection screen carry these ids. The
 * web service knows each of them by its title and season ids.
 */
public enum Tournament {
	// id, title, title id, season id, start, group names, type, kind, code, playoff type, playoff
	// phase names, theme, guess, favourites, ads, leader, leaderboard ad, guide, standings mode
	MEN(50, "Men's Championship", 1001, 2026, 1796025600000L, new String[] { "Group A", "Group B" }, 1, 1, 1, 2,
			"Final game,Bronze game,5th place,7th place", R.style.Theme_Iff_Blue, true, true, true, true, true, true, 0),
	WOMEN(51, "Women's Championship", 1002, 2026, 1796025600000L, new String[] { "Group A", "Group B" }, 1, 1, 2, 2,
			"Final game,Bronze game,5th place,7th place", R.style.Theme_Iff_Red, true, false, false, true, false, true, 1),
	QUALIFICATION(52, "Qualification", 1003, 2026, 1796025600000L, new String[] { "EUR", "AMER", "AOFC" }, 10, 10, 3,
			10, "Play-off 1,Play-off 2,Play-off 3,Play-off 4", R.style.Theme_Iff_Blue, false, false, false, false, false, false, 0),
	U19_A(53, "U19 Championship, Division A", 1004, 2026, 1796025600000L, new String[] { "Group A", "Group B" }, 1, 1, 4, 2,
			"Final game,Bronze game,5th place,7th place", R.style.Theme_Iff_Red, false, false, false, false, false, false, 0),
	U19_B(54, "U19 Championship, Division B", 1005, 2026, 1796025600000L, new String[] { "Group A", "Group B" }, 1, 1, 5, 2,
			"Final game,Bronze game,5th place,7th place", R.style.Theme_Iff_Red, false, false, false, false, false, false, 0);

	private final int id;
	private final String title;
	private final long titleId;
	private final long seasonId;
	private final long startTime;
	private final String[] groups;
	private final int type;
	private final int kind;
	private final int code;
	private final int playoffType;
	private final String playoffPhaseNames;
	private final int themeResId;
	private final boolean guess;
	private final boolean favorites;
	private final boolean ads;
	private final boolean leader;
	private final boolean leaderboardAd;
	private final boolean guide;
	private final int standingsMode;

	Tournament(int id, String title, long titleId, long seasonId, long startTime, String[] groups, int type, int kind,
			int code, int playoffType, String playoffPhaseNames, int themeResId, boolean guess, boolean favorites,
			boolean ads, boolean leader, boolean leaderboardAd, boolean guide, int standingsMode) {
		this.id = id;
		this.title = title;
		this.titleId = titleId;
		this.seasonId = seasonId;
		this.startTime = startTime;
		this.groups = groups;
		this.type = type;
		this.kind = kind;
		this.code = code;
		this.playoffType = playoffType;
		this.playoffPhaseNames = playoffPhaseNames;
		this.themeResId = themeResId;
		this.guess = guess;
		this.favorites = favorites;
		this.ads = ads;
		this.leader = leader;
		this.leaderboardAd = leaderboardAd;
		this.guide = guide;
		this.standingsMode = standingsMode;
	}

	/**
	 * @return the event with this id, or null for an unknown id
	 */
	public static Tournament getById(int id) {
		for (Tournament t : values())
			if (t.id == id)
				return t;
		return null;
	}

	public int getId() {
		return id;
	}

	public long getTitleId() {
		return titleId;
	}

	public long getSeasonId() {
		return seasonId;
	}

	public long getStartTime() {
		return startTime;
	}

	/**
	 * @return the names of the groups (phases) of the event, at most six
	 */
	public String[] getGroups() {
		return groups;
	}

	public int getType() {
		return type;
	}

	public int getKind() {
		return kind;
	}

	public int getCode() {
		return code;
	}

	public int getPlayoffType() {
		return playoffType;
	}

	public String getPlayoffPhaseNames() {
		return playoffPhaseNames;
	}

	public int getThemeResId() {
		return themeResId;
	}

	public boolean isGuessEnabled() {
		return guess;
	}

	public boolean isGuessReminderEnabled() {
		return guess;
	}

	public boolean isFavoritesEnabled() {
		return favorites;
	}

	public boolean hasAds() {
		return ads;
	}

	public boolean hasLeader() {
		return leader;
	}

	public boolean hasLeaderboardAd() {
		return leaderboardAd;
	}

	public boolean hasGuide() {
		return guide;
	}

	public int getStandingsMode() {
		return standingsMode;
	}

	public boolean hasDivisions() {
		return this == U19_A || this == U19_B;
	}

	public Tournament getDivision(int division) {
		return division == 0 ? U19_A : U19_B;
	}

	/**
	 * A group match may end in a draw, a playoff match may not.
	 */
	public boolean allowsDraw(Match match) {
		return match.getTournamentPhaseName().startsWith("Group") || match.getTournamentPhaseName().endsWith("Group");
	}

	/**
	 * Match length, regular time, period length and the start of the shootout, in minutes.
	 */
	public int getMatchLength() {
		return 60;
	}

	public int getRegularTime() {
		return 60;
	}

	public int getPeriodLength() {
		return 20;
	}

	public int getShootoutTime() {
		return 70;
	}

	/**
	 * Only the qualification (type 10) groups its teams by zone.
	 */
	public int[] getGroupTeamIds(String zone) {
		switch (zone) {
			case "EUR": return new int[] { 301, 302, 303, 304 };
			case "AMER": return new int[] { 305, 306 };
			case "AOFC": return new int[] { 307, 308 };
			default: return new int[0];
		}
	}

	/**
	 * The phases (group and playoff) of a zone of the qualification.
	 */
	public String[] getPhases(String zone) {
		return new String[] { zone + " Group", "Play-off 1", "Play-off 2", "Play-off 3", "Play-off 4" };
	}

	public String[] getRegularPhases(String zone) {
		return new String[] { zone + " Group" };
	}

	public int getPlayoffRounds() {
		return playoffType;
	}
}
