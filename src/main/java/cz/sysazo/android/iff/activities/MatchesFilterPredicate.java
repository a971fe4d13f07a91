/*
 * Decides which matches pass the filter currently selected in the matches activity. It reads
 * selectedFilter on every call, so a changed selection takes effect without a new predicate.
 */
package cz.sysazo.android.iff.activities;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.adapters.MatchFilter;
import cz.sysazo.android.iff.data.Match;

class MatchesFilterPredicate implements MatchFilter {
	final MatchesActivity activity;
	final AppSettings settings;

	MatchesFilterPredicate(MatchesActivity activity, AppSettings settings) {
		this.activity = activity;
		this.settings = settings;
	}

	@Override
	public boolean accept(Match match) {
		if (activity.selectedFilter.equals("$ALL")) return true;
		if (activity.selectedFilter.equals("$TODAY")) return match.isToday();
		if (activity.selectedFilter.equals("$FAVORITES")) return settings.isFavoriteMatch(match);
		// Play-off accepts every phase whose name does not begin with "Group".
		if (activity.selectedFilter.equals("Play-off")) return !match.getTournamentPhaseName().startsWith("Group");
		// Events of type 10 match by phase: the exact name, or any name that getPhases lists for
		// the filter. A null list rejects the match.
		if (settings.getCurrentEvent().getType() == 10) {
			if (match.getTournamentPhaseName().equals(activity.selectedFilter)) return true;
			String phases[] = settings.getCurrentEvent().getPhases(activity.selectedFilter);
			if (phases == null) return false;

			for (String phase : phases) {
				if (match.getTournamentPhaseName().equals(phase)) return true;
			}
			return false;
		}
		// Only events not of type 10 reach this check. For them, AOFC keeps phases that start with
		// neither AMER nor EUR.
		if (activity.selectedFilter.equals("AOFC"))
			return !match.getTournamentPhaseName().startsWith("AMER") && !match.getTournamentPhaseName().startsWith("EUR");

		return match.getTournamentPhaseName().equals(activity.selectedFilter);
	}
}
