package cz.sysazo.android.iff.activities.match;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.MatchAdapters.ActionRow;
import cz.sysazo.android.iff.activities.MatchAdapters.BaseRow;
import cz.sysazo.android.iff.activities.PlayerActivity;
import cz.sysazo.android.iff.data.MatchEvent;

/**
 * Opens the player of a tapped event row with a non-zero player id. The flag comes from the
 * event's team logo id, so no match is needed.
 */
class SummaryItemClick implements AdapterView.OnItemClickListener {
    final SummaryPage page;

    SummaryItemClick(SummaryPage page, SummaryPagerAdapter tabs) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        BaseRow row = (BaseRow) this.page.tabs.summaryAdapter.getListItem(position);
        MatchEvent action = row instanceof ActionRow ? ((ActionRow) row).getAction() : null;
        if (action != null && action.getPlayerId() != 0L) {
            Intent intent = new Intent(page.tabs.activity, PlayerActivity.class);
            intent.putExtra("id", action.getPlayerId());
            intent.putExtra("flag_id", action.getTeamLogoId());
            page.tabs.activity.startActivity(intent);
            page.tabs.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
