/*
 * Pager adapter for one match with four pages: a summary page, two player pages and a lineups
 * page. It holds the list adapters and the match in package-visible fields and passes itself to
 * each page it creates. The pager tracks page objects rather than views, so isViewFromObject and
 * destroyItem both work through a StatsPage's container.
 */
package cz.sysazo.android.iff.activities.match;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cz.sysazo.android.iff.activities.MatchAdapters.MatchStatsAdapter;
import cz.sysazo.android.iff.activities.MatchAdapters.MatchSummaryAdapter;
import cz.sysazo.android.iff.data.Match;

public class SummaryPagerAdapter extends PagerAdapter {

    Activity activity;

    MatchSummaryAdapter summaryAdapter;
    Match match;

    private LayoutInflater inflater;

    MatchStatsAdapter homeStatsAdapter;
    MatchStatsAdapter awayStatsAdapter;

    LineupsAdapter homeLineupsAdapter;
    LineupsAdapter awayLineupsAdapter;

    public SummaryPagerAdapter(Activity activity, LayoutInflater inflater, MatchSummaryAdapter summaryAdapter,
                               MatchStatsAdapter homeStatsAdapter, MatchStatsAdapter awayStatsAdapter,
                               LineupsAdapter homeLineupsAdapter, LineupsAdapter awayLineupsAdapter) {
        super();
        this.activity= activity;
        this.inflater = inflater;
        this.summaryAdapter = summaryAdapter;
        this.homeStatsAdapter = homeStatsAdapter;
        this.awayStatsAdapter = awayStatsAdapter;
        this.homeLineupsAdapter = homeLineupsAdapter;
        this.awayLineupsAdapter = awayLineupsAdapter;
    }

    /**
     * Must equal the number of cases handled in instantiateItem.
     */
    private static final int COUNT = 4;

    @Override
    public int getCount() {
        return COUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        switch (position) {
            case 0:
                return new SummaryPage(this, inflater, container);
            case 1:
                // Positions 1 and 2 build the same page type and differ only in the boolean flag.
                return new PlayersPage(this,inflater, container, true);
            case 2:
                return new PlayersPage(this,inflater, container, false);
            case 3:
                return new LineupsPage(this, inflater, container);
        }
        // Reached only for positions outside 0 to 3, which getCount keeps the pager from asking
        // for.
        return null;
    }

    /**
     * The match is not a constructor argument, so the field stays null until this is called.
     */
    public void setMatch(Match match) {
        this.match = match;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Objects that are not StatsPage instances never match any view.
        if (object instanceof StatsPage) {
            return ((StatsPage)object).container == view;
        }

        return false;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof StatsPage) {
            container.removeView(((StatsPage)object).container);
        }
    }
}
