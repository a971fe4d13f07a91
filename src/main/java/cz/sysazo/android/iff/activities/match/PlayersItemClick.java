package cz.sysazo.android.iff.activities.match;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.MatchAdapters.BaseRow;
import cz.sysazo.android.iff.activities.PlayerActivity;

/**
 * home selects both the adapter (left or right page) and the team whose flag id is passed. It must
 * match the adapter the page list was built with. Only ScoreSummaryItem rows with a non-null
 * playerId open a screen, sent as the "id" extra.
 */
class PlayersItemClick implements AdapterView.OnItemClickListener {
   final PlayersPage page;
   final boolean home;

   PlayersItemClick(PlayersPage page, SummaryPagerAdapter tabs, boolean home) {
      this.page = page;
      this.home = home;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      BaseRow row = (BaseRow) (this.home ?
         this.page.tabs.homeStatsAdapter : this.page.tabs.awayStatsAdapter).getListItem(position);
      Long playerId = row instanceof ScoreSummaryItem ?
         ((ScoreSummaryItem) row).playerId : null;
      if (playerId != null) {
         if(page.tabs.match != null) {
            Intent intent = new Intent(page.tabs.activity, PlayerActivity.class);
            intent.putExtra("id", playerId.longValue());
            intent.putExtra("flag_id", (this.home ? page.tabs.match.getHomeTeam() : page.tabs.match.getAwayTeam()).getLogoId());
            page.tabs.activity.startActivity(intent);
            page.tabs.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
         }
      }
   }
}
