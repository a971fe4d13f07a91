/*
 * Handles taps on the away lineup list: the tapped position is looked up in the away lineups
 * adapter reached through the page's tabs. A player row then launches the player screen with the
 * player id and the away team's logo id as extras.
 */
package cz.sysazo.android.iff.activities.match;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.MatchAdapters.BaseRow;
import cz.sysazo.android.iff.activities.PlayerActivity;

/**
 * Opens the player screen for a tapped away lineup row. Section rows, rows with a null playerId,
 * and taps while match is null do nothing.
 */
class LineupAwayItemClick implements AdapterView.OnItemClickListener {
   final LineupsPage page;

   LineupAwayItemClick(LineupsPage page, SummaryPagerAdapter tabs) {
      this.page = page;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      // The row comes from the away adapter, which must be the one the page's away list was given,
      // or the position would point at the wrong player.
      BaseRow row = (BaseRow)this.page.tabs.awayLineupsAdapter.getListItem(position);
      Long playerId = row instanceof LineupPlayerRow ? ((LineupPlayerRow) row).playerId : null;
      if(playerId != null) {
         if(page.tabs.match != null) {
            Intent intent = new Intent(page.tabs.activity, PlayerActivity.class);
            intent.putExtra("id", playerId.longValue());
            // The flag is always the away team's logo id, which fits because this handler serves
            // only the away list.
            intent.putExtra("flag_id", page.tabs.match.getAwayTeam().getLogoId());
            page.tabs.activity.startActivity(intent);
            // The slide transition is applied right after startActivity so it covers the move to
            // the player screen.
            page.tabs.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
         }
      }
   }
}
