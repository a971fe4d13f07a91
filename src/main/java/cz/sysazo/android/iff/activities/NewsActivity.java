/*
 * Shows three lists (articles, tweets and Instagram posts) from a single FloorballFeed, each in
 * its own tab. initContent creates each ListView with its adapter and click listener and restores
 * the last tab from the settings. onDataLoaded refills all three adapters, grouping items under
 * day headers. The tab buttons and tab views are index-aligned arrays; the click handlers use
 * indexes 0, 1 and 2, and the same index is stored as the saved tab.
 */
package cz.sysazo.android.iff.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.OnClick;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.adapters.InstagramAdapter;
import cz.sysazo.android.iff.adapters.NewsAdapter;
import cz.sysazo.android.iff.adapters.NewsTweetAdapter;
import cz.sysazo.android.iff.data.AppDate;
import cz.sysazo.android.iff.data.FloorballFeed;
import cz.sysazo.android.iff.data.InstagramPost;
import cz.sysazo.android.iff.data.MatchEntry;
import cz.sysazo.android.iff.data.PlayoffBase;
import cz.sysazo.android.iff.data.TwitterPost;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.okcommon.views.ListView;

public class NewsActivity extends BaseActivityWithMenu {

    private ToggleButton[] tabButtons;
    private ListView rssList;
    private ListView tweetsList;
    private ListView instagramList;
    private View[] tabViews;

    NewsAdapter rssAdapter;
    NewsTweetAdapter tweetsAdapter;
    InstagramAdapter instagramAdapter;

    @Override
    protected PlayoffBase loadData() throws ResponseException {
        return FloorballFeed.fetch();
    }

    @Override
    protected void onDataLoaded() {
        // Fill RSS articles
        MatchEntry[] rssArticles = ((FloorballFeed) data).getArticles();
        // Clearing first keeps a reload from appending to the old rows.
        rssAdapter.clearItems();
        AppDate currentDate = null;
        for (int i = 0; i < rssArticles.length; i++) {
            // A header is added whenever an item's day differs from the one before it: dates Mon,
            // Mon, Tue give header Mon, two items, header Tue, one item. Headers follow adjacency
            // only, so a day that appears in two separate runs gets two headers.
            if (currentDate == null || !currentDate.isSameDay(rssArticles[i].getDate())) {
                currentDate = rssArticles[i].getDate();
                rssAdapter.addHeader(currentDate);
            }
            rssAdapter.addItem(rssArticles[i]);
        }
        // The adapter is notified once, after the whole batch is added.
        rssAdapter.notifyDataSetChanged();

        // Fill tweets
        TwitterPost[] tweets = ((FloorballFeed) data).getTweets();
        tweetsAdapter.clearItems();
        // Same day grouping for the tweets, starting again with no current day.
        currentDate = null;
        for (int i = 0; i < tweets.length; i++) {
            if (currentDate == null || !currentDate.isSameDay(tweets[i].getDate())) {
                currentDate = tweets[i].getDate();
                tweetsAdapter.addHeader(currentDate);
            }
            tweetsAdapter.addItem(tweets[i]);
        }
        tweetsAdapter.notifyDataSetChanged();

        // Fill Instagram posts
        InstagramPost[] instagramPosts = ((FloorballFeed) data).getInstagramPosts();
        instagramAdapter.clearItems();
        // Reset again so the first Instagram post always gets a header.
        currentDate = null;
        for (int i = 0; i < instagramPosts.length; i++) {
            if (currentDate == null || !currentDate.isSameDay(instagramPosts[i].getDate())) {
                currentDate = instagramPosts[i].getDate();
                instagramAdapter.addHeader(currentDate);
            }
            instagramAdapter.addItem(instagramPosts[i]);
        }
        instagramAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean initContent(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_news);

        rssAdapter = new NewsAdapter(this);
        rssList = (ListView) findViewById(R.id.news_rss_list);
        rssList.setHeaderView(findViewById(R.id.news_rss_top_separator));
        rssList.setAdapter(rssAdapter);
        rssList.setOnItemClickListener(new NewsLinkItemClickListener(this));

        tweetsAdapter = new NewsTweetAdapter(this);
        tweetsList = (ListView) findViewById(R.id.news_tweets_list);
        tweetsList.setHeaderView(findViewById(R.id.news_tweets_top_separator));
        tweetsList.setAdapter(tweetsAdapter);
        tweetsList.setOnItemClickListener(new NewsTweetItemClickListener(this));

        instagramAdapter = new InstagramAdapter(this);
        instagramList = (ListView) findViewById(R.id.news_instagram_list);
        instagramList.setHeaderView(findViewById(R.id.news_instagram_top_separator));
        instagramList.setAdapter(instagramAdapter);
        instagramList.setOnItemClickListener(new NewsUrlItemClickListener(this));

        // Index i of tabButtons belongs to index i of tabViews, and selectTab relies on this
        // pairing.
        tabButtons = new ToggleButton[]{
                (ToggleButton) findViewById(R.id.news_tab_button_rss),
                (ToggleButton) findViewById(R.id.news_tab_button_tweets),
                (ToggleButton) findViewById(R.id.news_tab_button_instagram)
        };
        tabViews = new View[]{
                findViewById(R.id.news_tab_rss),
                findViewById(R.id.news_tab_tweets),
                findViewById(R.id.news_tab_instagram)
        };
        // Reopens the tab saved by the last selectTab, which saves it again.
        int tabIndex = AppSettings.getInstance(this).getNewsTab();
        selectTab(tabIndex);

        return true;
    }

    @Override
    protected String getScreenName() {
        return "News";
    }

    @Override
    protected String getItemCategory() {
        return "News";
    }

    @Override
    protected String getItemId() {
        return "";
    }

    private void selectTab(int tabIndex) {
        // For an index from 0 to 2, exactly one view is shown and one button checked. Any other
        // index hides all three, checks none and is still saved.
        for (int i = 0; i < tabViews.length; i++) {
            tabButtons[i].setChecked(i == tabIndex);
            tabViews[i].setVisibility(i == tabIndex ? View.VISIBLE : View.GONE);
        }

        AppSettings settings = AppSettings.getInstance(this);
        // Persisted on every switch, so the next time the screen opens it starts on this tab.
        settings.setNewsTab(tabIndex);
        settings.save(this);
    }

    @OnClick(R.id.news_tab_button_rss)
    public void onClickRss(View v) {
        selectTab(0);
    }

    @OnClick(R.id.news_tab_button_tweets)
    public void onClickTweets(View v) {
        selectTab(1);
    }

    @OnClick(R.id.news_tab_button_instagram)
    public void onClickInstagram(View v) {
        selectTab(2);
    }
}
