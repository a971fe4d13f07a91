package cz.sysazo.android.iff.activities.match;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cz.sysazo.android.iff.activities.MatchAdapters.MatchStatsAdapter;
import cz.sysazo.android.iff.activities.MatchAdapters.MatchSummaryAdapter;
import cz.sysazo.android.iff.data.Match;

/**
 * Pager for the match screen with four fixed pages, which the ViewPager builds on demand through
 * instantiateItem.
 */
public class SummaryPagerAdapter extends PagerAdapter {

    Activity activity;

    MatchSummaryAdapter pageSource;
    Match pageListener;

    private LayoutInflater inflater;

    MatchStatsAdapter leftPageFactory;
    MatchStatsAdapter rightPageFactory;

    LineupsAdapter primaryFactory;
    LineupsAdapter secondaryFactory;

    public SummaryPagerAdapter(Activity activity, LayoutInflater inflater, MatchSummaryAdapter pageSource,
                               MatchStatsAdapter leftPageFactory, MatchStatsAdapter rightPageFactory,
                               LineupsAdapter primaryFactory, LineupsAdapter secondaryFactory) {
        super();
        this.activity= activity;
        this.inflater = inflater;
        this.pageSource = pageSource;
        this.leftPageFactory = leftPageFactory;
        this.rightPageFactory = rightPageFactory;
        this.primaryFactory = primaryFactory;
        this.secondaryFactory = secondaryFactory;
    }

    /**
     * Must equal the number of cases in instantiateItem; any position without a case yields null.
     */
    private static final int COUNT = 4;

    @Override
    public int getCount() {
        return COUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions 1 and 2 are both PlayersPage and differ only in the boolean flag.
        switch (position) {
            case 0:
                SummaryPage page0 = new SummaryPage(this, inflater, container);
                return page0;
            case 1:
                PlayersPage page1 = new PlayersPage(this,inflater, container, true);
                return page1;
            case 2:
                PlayersPage page2 = new PlayersPage(this,inflater, container, false);
                return page2;
            case 3:
                LineupsPage page3 = new LineupsPage(this, inflater, container);
                return page3;
        }
        return null;
    }

    public void setPageListener(Match listener) {
        this.pageListener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is tied to its view through its StatsPage container; any other object never
        // matches.
        if (object instanceof StatsPage) {
            return ((StatsPage)object).container == view;
        }

        return false;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the page's container view is removed; other objects leave the container untouched.
        if (object instanceof StatsPage) {
            container.removeView(((StatsPage)object).container);
        }
    }
}
