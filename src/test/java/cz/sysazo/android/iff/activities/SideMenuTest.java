/*
 * Exercises the slide-out menu from the teams screen (screen 1). For event 50, each entry closes
 * the menu and starts `MainActivity` with its own "which" value. The tournaments entry opens the
 * selection screen, and the menu key toggles the slider. Back first opens the menu, then starts
 * `MainActivity` with which −1, which finishes it. For event 53, the division buttons reflect the
 * current division and switch the stored event to 54.
 */
package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    /**
     * Settings are reset before the server starts, so each test begins without a stored event or
     * marks left by an earlier test.
     */
    @Before
    public void serverUp() throws Exception {
        Host.resetSettings();
        Host.startServer();
    }

    @Test
    public void menuOpensFromButtonKeyAndBackAndEachEntryOpensItsSection() throws Exception {
        TeamsActivity teams = openTeams(50);
        // For event 50 the leader entry is shown. The division button stays in the layout but is
        // invisible, unlike event 53, where the leader entry is `GONE`.
        assertEquals(View.VISIBLE, teams.findViewById(R.id.menu_leader).getVisibility());
        assertEquals(View.INVISIBLE, teams.findViewById(R.id.menu_btn_div_a).getVisibility());

        // Pairs of menu entry id and the "which" value expected in the started intent. No entry
        // here is expected to send 3.
        int[][] entries = { { R.id.menu_matches, 0 }, { R.id.menu_teams, 1 }, { R.id.menu_standings, 2 },
                { R.id.menu_best_players, 4 }, { R.id.menu_news, 5 }, { R.id.menu_leader, 6 } };
        for (int[] entry : entries) {
            // Each entry tap closes the slider, so the menu is reopened at the start of every
            // round.
            Host.click(teams.findViewById(R.id.actionbar_menu_button));
            assertTrue(teams.slider.isOpen());
            Host.click(teams.findViewById(entry[0]));
            assertFalse(teams.slider.isOpen());
            Intent started = Host.nextStarted();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            // The default of −9 matches no expected value, so a missing extra fails the assertion.
            assertEquals(entry[1], started.getIntExtra("which", -9));
        }
        // Clicked without reopening the menu after the loop left it closed.
        Host.click(teams.findViewById(R.id.menu_tournaments));
        assertEquals(TournamentSelectionActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        // The key handler is called directly. The settle lets posted slider work finish before
        // `isOpen` is read.
        teams.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        Host.settle();
        assertTrue(teams.slider.isOpen());
        teams.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        Host.settle();
        assertFalse(teams.slider.isOpen());

        // With the menu closed, back opens it instead of leaving the screen.
        teams.onBackPressed();
        Host.settle();
        assertTrue(teams.slider.isOpen());
        teams.onBackPressed();
        Intent close = Host.nextStarted();
        assertEquals(-1, close.getIntExtra("which", 0));
        // A `MainActivity` launched with which −1 finishes itself, which is how back closes the
        // app.
        assertTrue(Host.launch(MainActivity.class, close).isFinishing());
    }

    @Test
    public void divisionButtonsSwitchToTheOtherDivision() throws Exception {
        TeamsActivity teams = openTeams(53);
        assertEquals(View.GONE, teams.findViewById(R.id.menu_leader).getVisibility());
        // In division A's event, the A button is disabled as the current one and B stays enabled.
        assertFalse(teams.divA.isEnabled());
        assertTrue(teams.divB.isEnabled());

        Host.click(teams.findViewById(R.id.actionbar_menu_button));
        Host.click(teams.findViewById(R.id.menu_btn_div_b));
        Intent started = Host.nextStarted();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("which", -9));
        // Besides starting the matches screen (which 0), the B button stores event 54 as the
        // current event.
        assertEquals(54, Host.settings().getInt("eventId", -1));
        // Reopening the teams screen under event 54 flips which division button is enabled.
        TeamsActivity divisionB = Host.openScreen(1);
        assertTrue(divisionB.divA.isEnabled());
        assertFalse(divisionB.divB.isEnabled());
    }

    /**
     * Chooses the event first, because the screen is built for whichever event is current when it
     * opens.
     */
    private static TeamsActivity openTeams(int eventId) throws Exception {
        Host.chooseEvent(eventId);
        return Host.openScreen(1);
    }
}
