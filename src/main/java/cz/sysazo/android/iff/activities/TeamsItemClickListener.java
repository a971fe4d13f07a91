/*
 * Opens TeamActivity for a tapped team row, passing the team's id as the "id" extra and playing
 * the push-left transition.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.Team;

class TeamsItemClickListener implements AdapterView.OnItemClickListener
{
    final TeamsActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Team team = this.activity.teamsAdapter.getTeam(position);
        // A position for which the adapter returns no team is ignored, so no screen opens.
        if (null != team) {
            Intent myIntent = new Intent(this.activity, TeamActivity.class);
            myIntent.putExtra("id", team.getTeamId());
            this.activity.startActivity(myIntent);
            this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    TeamsItemClickListener(TeamsActivity activity) {
        this.activity = activity;
    }
}
