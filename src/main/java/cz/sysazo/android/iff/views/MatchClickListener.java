/*
 * Opens MatchActivity for the match currently bound to a playoff slot, passing its id as the "id"
 * extra; a slot with no bound match ignores clicks.
 */
package cz.sysazo.android.iff.views;

import android.content.Intent;
import android.view.View;

import cz.sysazo.android.iff.activities.MatchActivity;

class MatchClickListener implements View.OnClickListener {

    MatchClickListener(PlayoffItemHolder holder, PlayoffChart chart) {
        this.holder = holder;
    }

    final PlayoffItemHolder holder;
    public void onClick(View v) {
        if (holder.match != null) {
            Intent intent = new Intent(holder.chart.getContext(), MatchActivity.class);
            intent.putExtra("id", holder.match.getMatchId());
            holder.chart.getContext().startActivity(intent);
        }
    }

}
