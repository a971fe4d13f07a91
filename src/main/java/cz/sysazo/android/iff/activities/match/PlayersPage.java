/*
 * One page of per-player stats for a single team: it inflates the players layout into the pager
 * and binds its list to the home or away stats adapter. Taps are routed to PlayersItemClick.
 */
package cz.sysazo.android.iff.activities.match;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.okcommon.views.ListView;

class PlayersPage extends StatsPage {
    final SummaryPagerAdapter tabs;
    private ListView listView;

    PlayersPage(SummaryPagerAdapter tabs, LayoutInflater inflater, ViewGroup pager, boolean left) {
        super(tabs, inflater, pager, R.layout.match_stat_players_page);
        this.tabs = tabs;
        this.listView = (ListView) this.container.findViewById(R.id.match_stat_list);
        // left picks the home adapter, and the same flag goes to PlayersItemClick below so taps
        // read rows from the adapter this list shows.
        this.listView.setAdapter(left ? tabs.homeStatsAdapter : tabs.awayStatsAdapter);
        this.listView.setHeaderView(this.container.findViewById(R.id.match_stat_summary_separator));

        this.listView.setOnItemClickListener(new PlayersItemClick(this, tabs, left));
    }
}
