/*
 * Checks the event guide of event 50, which is screen 7. Each guide button opens
 * `GuidePageActivity` with its title in the action bar and its body text loaded into a `WebView`.
 * The venues button opens `VenuesActivity`, whose two tabs show each place's name and address, and
 * whose map button starts a view intent for that place's map.
 */
package cz.sysazo.android.iff.activities.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

/**
 * The event guide, its pages and the venues.
 */
@RunWith(RobolectricTestRunner.class)
public class EventGuideTest {

    /**
     * Application context used to read the expected strings from resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void eventWithGuide() throws Exception {
        // No server is started; every expected text comes from string resources.
        Host.chooseEvent(50);
    }

    @Test
    public void guideOpensEachPageAndTheVenuesWithTheirMaps() throws Exception {
        Activity guide = Host.openScreen(7);
        assertEquals(EventGuideActivity.class, guide.getClass());

        // Each row holds the button id, the expected title string and the expected body string.
        int[][] pages = { { R.id.event_guide_tickets, R.string.tickets_title, R.string.tickets },
                { R.id.event_guide_accommodation, R.string.accommodation_title, R.string.accommodation },
                { R.id.event_guide_transportation, R.string.transportation_title, R.string.transport },
                { R.id.event_guide_country, R.string.country_title, R.string.country },
                { R.id.event_guide_contacts, R.string.contacts_title, R.string.contacts } };
        for (int[] page : pages) {
            Host.click(guide.findViewById(page[0]));
            // Gives the activity just started from the guide, checked below by its class.
            Activity shown = Host.follow(guide);
            assertEquals(GuidePageActivity.class, shown.getClass());
            assertEquals(app.getString(page[1]), ((TextView) shown.findViewById(R.id.actionbar_title)).getText().toString());
            // The shadow records the last `loadDataWithBaseURL` call. The page must contain the
            // body string wrapped exactly in body tags.
            String html = shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains("<body>" + app.getString(page[2]) + "</body>"));
        }

        Host.click(guide.findViewById(R.id.event_guide_venues));
        Activity venues = Host.follow(guide);
        assertEquals(VenuesActivity.class, venues.getClass());
        // Venues open on the first place.
        assertEquals(app.getString(R.string.venues_place1_name), ((TextView) venues.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(app.getString(R.string.venues_place1_address), ((TextView) venues.findViewById(R.id.txt_address)).getText().toString());
        Host.click(venues.findViewById(R.id.btn_map));
        // The map button starts an intent whose data is the first place's map string.
        assertEquals(app.getString(R.string.venues_place1_map), Host.nextStarted().getDataString());

        // The second tab replaces the name, address and map target with those of the second place.
        Host.click(venues.findViewById(R.id.tab_button_place2));
        assertEquals(app.getString(R.string.venues_place2_name), ((TextView) venues.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(app.getString(R.string.venues_place2_address), ((TextView) venues.findViewById(R.id.txt_address)).getText().toString());
        Host.click(venues.findViewById(R.id.btn_map));
        Intent map = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals(app.getString(R.string.venues_place2_map), map.getDataString());
    }
}
