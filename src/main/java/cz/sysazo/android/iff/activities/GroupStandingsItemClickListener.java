/*
 * Opens the team screen for a tapped row of the group standings list, passing the team id as the
 * "id" extra and using the push-left animations.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.TeamStanding;

class GroupStandingsItemClickListener implements AdapterView.OnItemClickListener {

    final GroupStandingsActivity activity;

    GroupStandingsItemClickListener(GroupStandingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        TeamStanding standing = this.activity.standingsAdapter.getGroupStanding(position);
        // Positions for which the adapter returns no standing are ignored.
        if (standing != null) {
            Intent intent = new Intent(this.activity, TeamActivity.class);
            intent.putExtra("id", standing.getTeamId());
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

    }
}
