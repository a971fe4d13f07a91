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
 * matchId open a screen, sent as the "id" extra.
 */
class PlayersItemClick implements AdapterView.OnItemClickListener {
   final PlayersPage page;
   final boolean home;

   PlayersItemClick(PlayersPage page, SummaryPagerAdapter tabs, boolean flag) {
      this.page = page;
      this.home = flag;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      BaseRow row = (BaseRow) (this.home ?
         this.page.tabs.leftPageFactory : this.page.tabs.rightPageFactory).getListItem(position);
      Long playerId = row instanceof ScoreSummaryItem ?
         ((ScoreSummaryItem) row).matchId : null;
      if (playerId != null) {
         if(page.tabs.pageListener != null) {
            Intent intent = new Intent(page.tabs.activity, PlayerActivity.class);
            intent.putExtra("id", playerId.longValue());
            intent.putExtra("flag_id", (this.home ? page.tabs.pageListener.getHomeTeam() : page.tabs.pageListener.getAwayTeam()).getLogoId());
            page.tabs.activity.startActivity(intent);
            page.tabs.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
         }
      }
   }
}
