package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    @Before
    public void serverUp() throws Exception {
        Host.resetSettings();
        Host.startServer();
    }

    @Test
    public void menuOpensFromButtonKeyAndBackAndEachEntryOpensItsSection() throws Exception {
        TeamsActivity teams = openTeams(50);
        assertEquals(View.VISIBLE, teams.findViewById(R.id.menu_leader).getVisibility());
        assertEquals(View.INVISIBLE, teams.findViewById(R.id.menu_btn_div_a).getVisibility());

        int[][] entries = { { R.id.menu_matches, 0 }, { R.id.menu_teams, 1 }, { R.id.menu_standings, 2 },
                { R.id.menu_best_players, 4 }, { R.id.menu_news, 5 }, { R.id.menu_leader, 6 } };
        for (int[] entry : entries) {
            click(teams, R.id.actionbar_menu_button);
            assertTrue(teams.slider.isOpen());
            click(teams, entry[0]);
            assertFalse(teams.slider.isOpen());
            Intent started = Host.nextStarted();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(entry[1], started.getIntExtra("which", -9));
        }
        click(teams, R.id.menu_tournaments);
        assertEquals(TournamentSelectionActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        teams.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        slide();
        assertTrue(teams.slider.isOpen());
        teams.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        slide();
        assertFalse(teams.slider.isOpen());

        teams.onBackPressed();
        slide();
        assertTrue(teams.slider.isOpen());
        teams.onBackPressed();
        Intent close = Host.nextStarted();
        assertEquals(-1, close.getIntExtra("which", 0));
        assertTrue(Host.launch(MainActivity.class, close).isFinishing());
    }

    @Test
    public void divisionButtonsSwitchToTheOtherDivision() throws Exception {
        TeamsActivity teams = openTeams(53);
        assertEquals(View.GONE, teams.findViewById(R.id.menu_leader).getVisibility());
        assertFalse(teams.divA.isEnabled());
        assertTrue(teams.divB.isEnabled());

        click(teams, R.id.actionbar_menu_button);
        click(teams, R.id.menu_btn_div_b);
        Intent started = Host.nextStarted();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("which", -9));
        assertEquals(54, RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getInt("eventId", -1));
        Intent menuTeams = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("which", 1);
        TeamsActivity divisionB = (TeamsActivity) Host.follow(Host.launch(MainActivity.class, menuTeams));
        assertTrue(divisionB.divA.isEnabled());
        assertFalse(divisionB.divB.isEnabled());
    }

    private static TeamsActivity openTeams(int eventId) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putInt("eventId", eventId).commit();
        Host.resetSettings();
        Intent menuTeams = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("which", 1);
        return (TeamsActivity) Host.follow(Host.launch(MainActivity.class, menuTeams));
    }

    private static void click(TeamsActivity activity, int id) {
        activity.findViewById(id).performClick();
        slide();
    }

    /** Lets the slider's animation (750 ms for the whole way) end. */
    private static void slide() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
