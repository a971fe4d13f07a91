/*
 * Checks that the news feed fetched from the server started by Host gives only its published
 * items, newest first, each with title, link and date.
 */
package cz.sysazo.android.iff.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cz.sysazo.android.iff.Host;

@RunWith(RobolectricTestRunner.class)
public class FloorballFeedTest {

    @Test
    public void theRssItemsAreReadWithTitleLinkAndDateNewestFirst() throws Exception {
        Host.startServer();
        MatchEntry[] articles = FloorballFeed.fetch().getArticles();
        // the feed's items published by now (data.txt: news lines at -26h .. -25m)
        assertEquals(7, articles.length);
        assertEquals("Ticket sales for the finals weekend open", articles[0].getTitle());
        assertEquals("https://floorball.example/news/tickets", articles[0].getLink());
        long age = System.currentTimeMillis() - articles[0].getDate().getTimeMillis();
        // The lower bound is the newest item's age as published; the two-minute margin covers the
        // time the server start, fetch and parse take.
        assertTrue("item 25 min old, was " + age + " ms", age >= 25 * 60_000L && age < 27 * 60_000L);
        // Index 6 is the last of the seven, so this is the oldest published item.
        assertEquals("Schedule of the Men's Championship confirmed", articles[6].getTitle());
    }
}
