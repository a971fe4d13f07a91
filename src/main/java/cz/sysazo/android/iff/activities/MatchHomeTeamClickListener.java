/*
 * A tap on a match's home team opens the most specific target it can. That is the team page for a
 * real team, the group standings for a placeholder, and otherwise the match given by
 * getPrev1MatchId.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.view.View;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.MatchDetail;

class MatchHomeTeamClickListener implements View.OnClickListener {
	final MatchActivity activity;

	MatchHomeTeamClickListener(MatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Taps that arrive before the data has loaded do nothing.
		if (activity.data == null) return;

		Intent intent;

		if (((MatchDetail) activity.data).getMatch().getHomeTeam().isTeamReal()) {
			intent = new Intent(activity, TeamActivity.class);
			intent.putExtra("id", ((MatchDetail) activity.data).getMatch().getHomeTeam().getTeamId());
			activity.startActivity(intent);

		} else if (((MatchDetail) activity.data).getMatch().getHomeTeam().getTeamShortName().matches("^[1-4][A-D]$")) {
			// team not decided yet, a placeholder like "1A" points to a group
			intent = new Intent(activity, GroupStandingsActivity.class);
			// The group letter is the placeholder's second character, so "3B" becomes "Group B".
			intent.putExtra("group", new StringBuilder("Group ").append(((MatchDetail) activity.data).getMatch().getHomeTeam().getTeamShortName().charAt(1)).toString());
			activity.startActivity(intent);

		} else {
			Long matchId = ((MatchDetail) activity.data).getPrev1MatchId();
			// Without a usable id the tap ends here, so no transition animation runs.
			if (matchId == null || matchId == 0) return;

			intent = new Intent(activity, MatchActivity.class);
			intent.putExtra("id", matchId.longValue());
			activity.startActivity(intent);
		}
		// Every branch that started an activity reaches this shared slide-left transition.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
