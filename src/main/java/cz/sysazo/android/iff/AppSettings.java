/*
 * Holds the app's user settings as one shared instance, loaded once from the "settings"
 * preferences when first requested. Setters change only the in-memory state, and nothing reaches
 * storage until save(Context) rewrites the whole file. Favourite and notification choices are kept
 * per match and per team, and a match entry overrides what its two teams would give. Guesses,
 * reminder marks and ad times are kept in id-keyed stores that load themselves from the same
 * preferences and write themselves back through save.
 */
package cz.sysazo.android.iff;

import android.content.Context;
import android.content.SharedPreferences;

import cz.sysazo.android.iff.data.Match;

public class AppSettings {

	private static AppSettings instance;

	/**
	 * Values stored in favMatches and favTeams; in the notify stores FLAG_NEGATIVE (0) is an
	 * explicit "all off" entry that still overrides the teams.
	 */
	private static final int FLAG_POSITIVE = 1;
	private static final int FLAG_NEGATIVE = 0;

	/**
	 * Bits OR-ed by setNotifyMatch, so kickoff plus finish stores 1 | 4 = 5.
	 */
	private static final int FLAG_NOTIFY_KICKOFF = 1 << 0;
	private static final int FLAG_NOTIFY_GOALS = 1 << 1;
	private static final int FLAG_NOTIFY_FINISH = 1 << 2;
	private static final int FLAG_NOTIFY_STANDINGS = 1 << 3;

	/**
	 * Keyed by match id or team id; an entry present for a match wins over the team-based result.
	 */
	private IntStore favMatches;
	private IntStore favTeams;
	private IntStore notifyMatches;
	private IntStore notifyTeams;

	/**
	 * Used as sets keyed by tournament id: only the presence of a key is read, and the value
	 * written is always 1.
	 */
	private IntStore favoritesChosen;
	private IntStore guessReminderShown;
	private GuessStore guesses;

	private String matchesFilter;

	private Tournament currentEvent;

	/**
	 * Keyed by ad place, holding the seconds value passed to the setters; a place with no entry
	 * reads as 0.
	 */
	private IntStore adShown;
	private IntStore standingsAdShown;

	private int matchDetailTab;
	private int teamDetailTab;
	private int groupTab;
	private int newsTab;
	private int pdfViewedVersion;

	/**
	 * @param context
	 * @return singleton instance of this class
	 */
	public static synchronized AppSettings getInstance(Context context) {
		// The context is only used when the instance is first created; later calls ignore it.
		if (instance == null)
			instance = new AppSettings(context);
		return instance;
	}

	/**
	 * A missing "eventId" key gives -1 to Tournament.getById, and a missing filter defaults to
	 * "$ALL".
	 */
	private AppSettings(Context context) {
		SharedPreferences storage = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		currentEvent = Tournament.getById(storage.getInt("eventId", -1));
		matchesFilter = storage.getString("matchesFilter", "$ALL");
		favMatches = new IntStore(storage, "favMatches");
		favTeams = new IntStore(storage, "favTeams");
		notifyMatches = new IntStore(storage, "notifyMatches");
		notifyTeams = new IntStore(storage, "notifyTeams");
		matchDetailTab = storage.getInt("matchDetailTab", 0);
		teamDetailTab = storage.getInt("teamDetailTab", 0);
		groupTab = storage.getInt("groupTab", 0);
		newsTab = storage.getInt("newsTab", 0);
		favoritesChosen = new IntStore(storage, "favoritesChosen");
		guessReminderShown = new IntStore(storage, "guessReminderShown");
		guesses = new GuessStore(storage, "guess");
		adShown = new IntStore(storage, "adShown");
		standingsAdShown = new IntStore(storage, "standingsAdShown");
		pdfViewedVersion = storage.getInt("matchProgramPdfViewedInVersion", 0);
	}

	public void favoriteMatch(Match m) {
		favMatches.putValue(m.getMatchId(), FLAG_POSITIVE);
	}

	public void favoriteTeam(long id) {
		favTeams.putValue(id, FLAG_POSITIVE);
	}

	/**
	 * Removes the entry so the match falls back to its teams, unlike unfavoriteMatch, which stores
	 * FLAG_NEGATIVE so that a favourite team no longer marks the match.
	 */
	public void forgetFavoriteMatch(Match m) {
		favMatches.removeValue(m.getMatchId());
	}

	public int getAdShown(int place) {
		Integer result = adShown.getValue(place);
		if (result == null)
			return 0;
		return result.intValue();
	}

	public Tournament getCurrentEvent() {
		return currentEvent;
	}

	public String[] getEventGroups() {
		if (currentEvent == null)
			return new String[0];
		return currentEvent.getGroups();
	}

	public int getGroupTab() {
		return groupTab;
	}

	public Guess getGuess(Match match) {
		return guesses.getGuess(match.getMatchId());
	}

	public int getMatchDetailTab() {
		return matchDetailTab;
	}

	public int getPdfViewedVersion() {
		return pdfViewedVersion;
	}

	public String getMatchesFilter() {
		return matchesFilter;
	}

	public int getNewsTab() {
		return newsTab;
	}

	public int getStandingsAdShown(int place) {
		Integer result = standingsAdShown.getValue(place);
		if (result == null)
			return 0;
		return result.intValue();
	}

	public int getTeamDetailTab() {
		return teamDetailTab;
	}

	/**
	 * Returns -1 when there is no current event. The same holds for the season id and the title id.
	 */
	public long getEventStartTime() {
		return currentEvent == null ? -1 : currentEvent.getStartTime();
	}

	public long getEventSeasonId() {
		return currentEvent == null ? -1 : currentEvent.getSeasonId();
	}

	public long getEventTitleId() {
		return currentEvent == null ? -1 : currentEvent.getTitleId();
	}

	/**
	 * Returns true when guessing is disabled for the tournament; otherwise it needs a guess whose
	 * stage equals the tournament id (createGuess stores the current event id as the stage) or a
	 * shown reminder.
	 */
	public boolean isGuessAllowed(Tournament tournament) {
		if (!tournament.isGuessEnabled())
			return true;
		return guesses.hasStage(tournament.getId()) || guessReminderShown.contains(tournament.getId());
	}

	public boolean isFavoritesChosenAllowed(Tournament tournament) {
		if (!tournament.isFavoritesEnabled())
			return true;
		return favoritesChosen.contains(tournament.getId());
	}

	/**
	 * Any stored nonzero flag set counts as on (for example goals only, 2, gives true), and a
	 * stored 0 gives false even if a team has notifications on; with no entry either team decides.
	 */
	public boolean isNotifyMatch(Match m) {
		Integer result = notifyMatches.getValue(m.getMatchId());
		if (result != null)
			return result != FLAG_NEGATIVE;
		return isNotifyTeam(m.getHomeTeam().getTeamId()) || isNotifyTeam(m.getAwayTeam().getTeamId());
	}

	public boolean isNotifyTeam(long id) {
		Integer result = notifyTeams.getValue(id);
		return result != null && result != FLAG_NEGATIVE;
	}

	public void setAdShown(int place, int timeSeconds) {
		adShown.putValue(place, timeSeconds);
	}

	public void setStandingsAdShown(int place, int timeSeconds) {
		standingsAdShown.putValue(place, timeSeconds);
	}

	public boolean hasCurrentEvent() {
		return currentEvent != null;
	}

	/**
	 * A stored entry decides on its own; with none, the match is a favourite if either team is.
	 */
	public boolean isFavoriteMatch(Match m) {
		Integer result = favMatches.getValue(m.getMatchId());
		if (result != null)
			return result == FLAG_POSITIVE;
		return isFavoriteTeam(m.getHomeTeam().getTeamId()) || isFavoriteTeam(m.getAwayTeam().getTeamId());
	}

	public boolean isFavoriteTeam(long id) {
		Integer result = favTeams.getValue(id);
		return result != null && result == FLAG_POSITIVE;
	}

	public void markFavoritesChosen(Tournament tournament) {
		favoritesChosen.putValue(tournament.getId(), 1);
	}


	public void markGuessReminderShown(Tournament tournament) {
		guessReminderShown.putValue(tournament.getId(), 1);
	}

	public void unfavoriteMatch(Match m) {
		favMatches.putValue(m.getMatchId(), FLAG_NEGATIVE);
	}

	public void unfavoriteTeam(long id) {
		favTeams.putValue(id, FLAG_NEGATIVE);
	}

	/**
	 * Drops only an all-off entry (0) so the teams decide again; entries with flags set are kept.
	 */
	public void clearNotifyMatch(Match m) {
		Integer result = notifyMatches.getValue(m.getMatchId());
		if (result != null && result == FLAG_NEGATIVE)
			notifyMatches.removeValue(m.getMatchId());
	}

	/**
	 * Requires a current event, whose id becomes the guess stage; a second guess for the same
	 * match replaces the first.
	 */
	public Guess createGuess(Match m, int goalsH, int goalsA) {
		return guesses.addGuess(m.getMatchId(), goalsH, goalsA, currentEvent.getId());
	}

	/**
	 * Must be called for any change to persist; commit writes before returning.
	 */
	public void save(Context context) {
		SharedPreferences storage = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = storage.edit();
		// Clearing first is what makes removed store entries and a null event vanish from storage,
		// since only present values are written back.
		editor.clear();
		// With no current event the key is left out, so the next load reads -1.
		if (currentEvent != null)
			editor.putInt("eventId", currentEvent.getId());
		editor.putString("matchesFilter", matchesFilter);
		favMatches.save(editor, "favMatches");
		favTeams.save(editor, "favTeams");
		notifyMatches.save(editor, "notifyMatches");
		notifyTeams.save(editor, "notifyTeams");
		editor.putInt("matchDetailTab", matchDetailTab);
		editor.putInt("teamDetailTab", teamDetailTab);
		editor.putInt("groupTab", groupTab);
		editor.putInt("newsTab", newsTab);
		favoritesChosen.save(editor, "favoritesChosen");
		guesses.save(editor, "guess");
		adShown.save(editor, "adShown");
		standingsAdShown.save(editor, "standingsAdShown");
		guessReminderShown.save(editor, "guessReminderShown");
		editor.putInt("matchProgramPdfViewedInVersion", pdfViewedVersion);
		editor.commit();
	}

	public void setCurrentEvent(Tournament tournament) {
		this.currentEvent = tournament;
	}

	public void setGroupTab(int tab) {
		this.groupTab = tab;
	}

	public void setMatchDetailTab(int tab) {
		this.matchDetailTab = tab;
	}

	public void setPdfViewedVersion(int pdfViewedVersion) {
		this.pdfViewedVersion = pdfViewedVersion;
	}

	public void setMatchesFilter(String matchesFilter) {
		this.matchesFilter = matchesFilter;
	}

	public void setNewsTab(int newsTab) {
		this.newsTab = newsTab;
	}

	/**
	 * All four false stores 0, an explicit off entry that overrides the teams until
	 * clearNotifyMatch removes it.
	 */
	public void setNotifyMatch(Match m, boolean kickoff, boolean goals, boolean finish, boolean standings) {
		int flags = 0;
		if (kickoff)
			flags |= FLAG_NOTIFY_KICKOFF;
		if (goals)
			flags |= FLAG_NOTIFY_GOALS;
		if (finish)
			flags |= FLAG_NOTIFY_FINISH;
		if (standings)
			flags |= FLAG_NOTIFY_STANDINGS;
		notifyMatches.putValue(m.getMatchId(), flags);
	}

	public void setTeamDetailTab(int tab) {
		this.teamDetailTab = tab;
	}

	public void setNotifyTeam(long id, boolean kickoff, boolean finish, boolean standings) {
		// team flags use their own bit layout: 1, 2, 4
		int flags = 0;
		if (kickoff)
			flags |= 1;
		if (finish)
			flags |= 2;
		if (standings)
			flags |= 4;
		notifyTeams.putValue(id, flags);
	}
}
