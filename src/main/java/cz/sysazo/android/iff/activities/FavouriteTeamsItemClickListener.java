/*
 * Toggles a tapped team in the activity's selected team ids and redraws the list so the new
 * selection is shown.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.data.Team;

class FavouriteTeamsItemClickListener implements AdapterView.OnItemClickListener {

    final FavouriteTeamsSelectionActivity activity;

    FavouriteTeamsItemClickListener(FavouriteTeamsSelectionActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        Team team = this.activity.teamsAdapter.getTeam(i);
        // A null team, as when the adapter has no team at that position, leaves the selection
        // unchanged.
        if (team != null) {
            // remove returns false when the id was absent, so one call both deselects and detects
            // a new pick; tapping team 7 twice adds it and then removes it.
            if (!this.activity.selectedTeamIds.remove(team.getTeamId())) {
                this.activity.selectedTeamIds.add(team.getTeamId());
            }
            this.activity.teamsAdapter.notifyDataSetChanged();
        }
    }

}
