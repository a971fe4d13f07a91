package cz.sysazo.android.iff.activities.match;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.okcommon.views.ListView;

/**
 * Shows both lineups: home from homeLineupsAdapter, away from awayLineupsAdapter. Each click handler
 * reads rows from the matching adapter, so the two pairings must stay in step.
 */
class LineupsPage extends StatsPage {
   final SummaryPagerAdapter tabs;
   private ListView homeList;
   private ListView awayList;

   LineupsPage(SummaryPagerAdapter tabs, LayoutInflater inflater, ViewGroup pager) {
      super(tabs, inflater, pager, R.layout.match_stat_lineups_page);
      this.tabs = tabs;
      this.homeList = (ListView)this.container.findViewById(R.id.match_stat_lineup_home_list);
      this.homeList.setAdapter(tabs.homeLineupsAdapter);
      this.homeList.setHeaderView(this.container.findViewById(R.id.match_stat_lineup_home_separator));
      this.homeList.setOnItemClickListener(new LineupHomeItemClick(this, tabs));
      this.awayList = (ListView)this.container.findViewById(R.id.match_stat_lineup_away_list);
      this.awayList.setAdapter(tabs.awayLineupsAdapter);
      this.awayList.setHeaderView(this.container.findViewById(R.id.match_stat_lineup_away_separator));
      this.awayList.setOnItemClickListener(new LineupAwayItemClick(this, tabs));
   }
}
