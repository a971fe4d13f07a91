/*
 * Opens the team screen for a tapped entry of the playoff list, passing the team id as the "id"
 * extra, the same key the player listeners use for person ids.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.MatchTeam;

class PlayoffTeamItemClickListener implements AdapterView.OnItemClickListener {

    final PlayoffActivity activity;

    PlayoffTeamItemClickListener(PlayoffActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        MatchTeam team = this.activity.playoffAdapter.getTeam(i);
        // A null team at this position, as for a row that has no team behind it, leaves the tap
        // unhandled.
        if (team != null) {
            Intent intent = new Intent(this.activity, TeamActivity.class);
            intent.putExtra("id", team.getTeamId());
            this.activity.startActivity(intent);
            // Called right after startActivity so the slide-in-from-left animation replaces the
            // default transition, matching the player screens opened from the best-players lists.
            this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

}
