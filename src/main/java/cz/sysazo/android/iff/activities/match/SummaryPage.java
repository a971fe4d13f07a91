/*
 * Builds the event summary page: one list in the pager bound to the tabs' summary adapter, with
 * taps sent to SummaryItemClick. Unlike the players and lineup pages, it sets no header view.
 */
package cz.sysazo.android.iff.activities.match;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.okcommon.views.ListView;

class SummaryPage extends StatsPage {
    final SummaryPagerAdapter tabs;
    private ListView listView;

    SummaryPage(SummaryPagerAdapter tabs, LayoutInflater inflater, ViewGroup pager) {
        super(tabs, inflater, pager, R.layout.match_stat_summary_page);
        this.tabs = tabs;
        this.listView = (ListView) this.container.findViewById(R.id.match_stat_list);
        this.listView.setAdapter(this.tabs.summaryAdapter);
        this.listView.setOnItemClickListener(new SummaryItemClick(this, tabs));
    }
}
