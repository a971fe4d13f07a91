/*
 * Tests the tournament selection screen reached on first start. With settings reset, launching
 * `MainActivity` starts the selection screen, which is then launched from that intent. The tests
 * check the visible tiles and links, that event 51's tile stores the event and opens its matches,
 * that event 50's tile opens the favourite-teams picker, that a social link opens its URL, and
 * that back closes the app.
 */
package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

@RunWith(RobolectricTestRunner.class)
public class TournamentSelectionTest {

    private TournamentSelectionActivity selection;

    @Before
    public void firstStart() throws Exception {
        // Without a stored event, `MainActivity` starts the selection screen instead of showing a
        // section.
        Host.resetSettings();
        Host.launch(MainActivity.class, new Intent());
        Intent started = Host.nextStarted();
        assertEquals(TournamentSelectionActivity.class.getName(), started.getComponent().getClassName());
        selection = Host.launch(TournamentSelectionActivity.class, started);
    }

    @Test
    public void firstStartShowsTheEventTilesAndSocialLinks() {
        // Four event tiles and five social links, all of which must be visible.
        int[] ids = { R.id.tournament_1, R.id.tournament_2, R.id.tournament_3, R.id.tournament_4, R.id.link_facebook,
                R.id.link_twitter, R.id.link_youtube, R.id.link_flickr, R.id.link_instagram };
        for (int id : ids)
            assertEquals(View.VISIBLE, selection.findViewById(id).getVisibility());
    }

    @Test
    public void tileOfAnEventWithoutFavouritesOpensItsMatches() {
        Host.click(selection.findViewById(R.id.tournament_2));
        Intent started = Host.nextStarted();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Tile 2 stores event 51 as current and opens the matches screen (which 0), as that event
        // has no favourite teams to choose.
        assertEquals(0, started.getIntExtra("which", -1));
        assertEquals(51, Host.settings().getInt("eventId", -1));
    }

    @Test
    public void tileOfAnEventWithFavouritesToChooseOpensThePicker() {
        Host.click(selection.findViewById(R.id.tournament_1));
        Intent started = Host.nextStarted();
        // Tile 1 passes event 50 as an extra to the picker instead of opening matches.
        assertEquals(FavouriteTeamsSelectionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(50, started.getIntExtra("eventId", -1));
    }

    @Test
    public void socialLinkOpensItsUrl() {
        View link = selection.findViewById(R.id.link_youtube);
        Host.click(link);
        Intent started = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The link's tag holds the URL that ends up as the view intent's data.
        assertEquals(link.getTag(), started.getDataString());
    }

    @Test
    public void backOnTheRootSelectionClosesTheApp() {
        selection.onBackPressed();
        Intent started = Host.nextStarted();
        // Back on the root selection starts `MainActivity` with which −1, and that activity
        // finishes at once.
        assertEquals(-1, started.getIntExtra("which", 0));
        MainActivity main = Host.launch(MainActivity.class, started);
        assertTrue(main.isFinishing());
    }
}
