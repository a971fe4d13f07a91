/*
 * Tapping a row in the matches list opens MatchActivity for the match at that adapter position. It
 * passes the match id as the "id" extra and slides the new screen in from the left.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.Match;

class MatchesItemClickListener implements AdapterView.OnItemClickListener {
	final MatchesActivity activity;

	MatchesItemClickListener(MatchesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView <?> adapterView, View view, int position, long id) {
		Match match = activity.adapter.getMatch(position);

		// getMatch returns null for a header position. Such taps open nothing and skip the
		// transition.
		if (match == null) return;
		Intent intent = new Intent(activity, MatchActivity.class);
		intent.putExtra("id", match.getMatchId());
		activity.startActivity(intent);
		// The transition is applied right after startActivity, so it animates this switch.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
