package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.images.ImageCache;

/**
 * The news tabs, RSS, tweets and Instagram, with their links.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void currentEvent() throws Exception {
        Host.startServer();
        Host.chooseEvent(50);
    }

    /** Taps the list's row at the position and returns the intent it started. */
    private static Intent tapRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        return Host.nextStarted();
    }

    /** Waits (up to 5 s) for the image of the view, which ImageCache loads on a thread of its own. */
    private static boolean imageShown(View row, int id) throws InterruptedException {
        for (int i = 0; i < 50 && !(((ImageView) row.findViewById(id)).getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return ((ImageView) row.findViewById(id)).getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void tabsListTheNewsAndOpenTheirLinks() throws Exception {
        NewsActivity news = Host.openScreen(5);

        // RSS: the feed's items (data.txt: 7 by now) under day headers, the newest first
        ListView rss = news.findViewById(R.id.news_rss_list);
        int items = 0;
        for (int i = 0; i < rss.getCount(); i++)
            items += news.rssAdapter.isHeader(i) ? 0 : 1;
        assertEquals(7, items);
        assertTrue(news.rssAdapter.isHeader(0));
        assertEquals("Ticket sales for the finals weekend open", Host.texts(rss.getChildAt(1)).get(0));
        assertEquals("https://floorball.example/news/tickets", tapRow(rss, 1).getDataString());

        // tweets with avatars; a tap opens the tweet's link, the retweet button the retweet URL
        Host.click(news.findViewById(R.id.news_tab_button_tweets));
        ListView tweets = news.findViewById(R.id.news_tweets_list);
        assertEquals(View.VISIBLE, news.findViewById(R.id.news_tab_tweets).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.news_tab_rss).getVisibility());
        assertTrue(imageShown(tweets.getChildAt(1), R.id.item_news_ico));
        int linked = 1;
        while (news.tweetsAdapter.getNews(linked) == null || !news.tweetsAdapter.getNews(linked).getText().startsWith("What a save!"))
            linked++;
        assertEquals("What a save! Highlights from yesterday https://video.example/iff/5005/1", Host.texts(tweets.getChildAt(linked)).get(0));
        assertEquals("https://video.example/iff/5005/1", tapRow(tweets, linked).getDataString());
        Host.click(tweets.getChildAt(1).findViewById(R.id.imgRetweet));
        assertEquals("https://twitter.com/intent/retweet?tweet_id=1960000000000000005", Host.nextStarted().getDataString());

        // Instagram: photo, avatar, user and caption; a tap opens the post
        Host.click(news.findViewById(R.id.news_tab_button_instagram));
        ListView instagram = news.findViewById(R.id.news_instagram_list);
        View post = instagram.getChildAt(1);
        assertEquals(List.of("iff_floorball", "Warm-up before the qualification play-off"), Host.texts(post));
        assertTrue(imageShown(post, R.id.imgPhoto));
        assertTrue(imageShown(post, R.id.imgAvatar));
        assertEquals("https://www.instagram.com/p/CxIFF00004", tapRow(instagram, 1).getDataString());

        // the tab is kept in the settings and comes back on the next visit
        assertEquals(2, Host.settings().getInt("newsTab", -1));
        Host.resetSettings();
        NewsActivity again = Host.launch(NewsActivity.class, new Intent(app, NewsActivity.class));
        assertEquals(View.VISIBLE, again.findViewById(R.id.news_tab_instagram).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.news_tab_rss).getVisibility());
    }

    /** Two rows that ask for one picture before it has come are each told when it comes. */
    @Test
    public void eachRowWaitingForAPictureIsToldWhenItComes() throws Exception {
        ImageCache cache = new ImageCache(Host.openScreen(5), false);
        String avatar = System.getProperty("iff.server") + "/iff/pics/annaKuva.php?tyyppi=avatar&id=1";
        int[] told = new int[2];
        // a picture from a server that doesn't answer holds the loader until its socket closes
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            cache.get("http://127.0.0.1:" + silent.getLocalPort() + "/slow.png", null);
            assertNull(cache.get(avatar, () -> told[0]++));
            assertNull(cache.get(avatar, () -> told[1]++));
        }
        Host.settleUntil(() -> told[0] + told[1] == 2);
        assertArrayEquals(new int[] { 1, 1 }, told);
    }
}
