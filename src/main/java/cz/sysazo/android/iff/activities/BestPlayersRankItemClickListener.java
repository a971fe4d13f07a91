/*
 * Opens the player screen for a tapped row of the best-shooters list. The person comes from the
 * activity's shooters adapter, and the person id and team logo id travel as extras before a
 * slide-in-from-left transition.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.PersonName;
import cz.sysazo.android.iff.data.ScorerStats;

class BestPlayersRankItemClickListener implements AdapterView.OnItemClickListener {

    final BestPlayersActivity activity;

    BestPlayersRankItemClickListener(BestPlayersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        PersonName person = this.activity.shootersAdapter.getPlayer(i);
        if (person != null) {
            Intent intent = new Intent(this.activity, PlayerActivity.class);
            intent.putExtra("id", person.getPersonId());
            // The cast needs every non-null row of the shooters adapter to be a ScorerStats.
            intent.putExtra("flag_id", ((ScorerStats) person).getTeamLogoId());
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

}
