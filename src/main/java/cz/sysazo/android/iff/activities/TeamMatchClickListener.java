/*
 * Opens MatchActivity for a tapped row of the team's match list, passing the match id as "id";
 * rows for which the adapter returns no match are ignored.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.Match;

class TeamMatchClickListener implements AdapterView.OnItemClickListener {

    final TeamActivity activity;

    TeamMatchClickListener(TeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Match match = this.activity.matchesAdapter.getMatch(position);
        if (match != null) {
            Intent intent = new Intent(this.activity, MatchActivity.class);
            intent.putExtra("id", match.getMatchId());
            this.activity.startActivity(intent);
            // Uses the same push-left animations as the other forward navigations in these
            // screens.
            this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

    }
}
