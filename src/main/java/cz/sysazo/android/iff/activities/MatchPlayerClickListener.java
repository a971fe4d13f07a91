/*
 * Opens the player detail screen when a row of the match activity's event list is tapped, passing
 * the event's player id and team logo id.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.MatchEvent;

/**
 * Match player click listener
 */
class MatchPlayerClickListener implements AdapterView.OnItemClickListener {

    final MatchActivity activity;

    MatchPlayerClickListener(MatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MatchEvent event = activity.eventsAdapter.getEvent(position);
        // A player id of 0 marks an event with no player to show, so the tap is ignored.
        if (event == null || event.getPlayerId() == 0) {
            return;
        }
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("id", event.getPlayerId());
        intent.putExtra("flag_id", event.getTeamLogoId());
        activity.startActivity(intent);
        // The push-left animation replaces the default transition into the player screen.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

}
