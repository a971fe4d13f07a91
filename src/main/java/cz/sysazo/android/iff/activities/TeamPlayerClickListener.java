/*
 * Opens PlayerActivity for a tapped row of the team's player list, passing the person id and the
 * team's logo id as "flag_id".
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.PersonName;
import cz.sysazo.android.iff.data.TeamDetails;

class TeamPlayerClickListener implements AdapterView.OnItemClickListener {
    final TeamActivity activity;

    TeamPlayerClickListener(TeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        PersonName player = this.activity.playersAdapter.getPlayer(position);
        if (player != null) {
            Intent intent = new Intent(this.activity, PlayerActivity.class);
            intent.putExtra("id", player.getPersonId());
            // Requires the activity's data to be a loaded TeamDetails; the cast and getStats run
            // on every tap.
            intent.putExtra("flag_id", ((TeamDetails)this.activity.data).getStats().getLogoId());
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

    }
}
