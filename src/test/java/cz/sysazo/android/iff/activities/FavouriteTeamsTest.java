/*
 * Drives the first-start picker of favourite teams for event 50, reached by tapping the event's
 * tile on the tournament selection. Starring teams and pressing OK stores them as favTeams.<id>
 * and offers a notification dialog; its answers are caught as queries sent to notifteam.php. OK
 * with nothing starred only marks the favourites as chosen and opens the event. A failed load
 * shows the error dialog, which closes the picker. Each step is checked through the settings held
 * in stored.
 */
package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cz.sysazo.android.iff.AccountProvider;
import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

/**
 * The favourite-teams picker of event 50 (men), whose favourites are enabled and not chosen yet.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTeamsTest {

    /**
     * The app's settings, taken after the reset, and read to see what each tap saved.
     */
    private SharedPreferences stored;

    @Before
    public void firstStart() throws Exception {
        // Settings are reset first so favourites for event 50 are not chosen yet; otherwise the
        // tile would open the event instead of the picker.
        Host.resetSettings();
        Host.startServer();
        stored = Host.settings();
    }

    @Test
    public void starredTeamsBecomeFavouritesTheirNotificationsAreSentAndTheEventOpens() throws Exception {
        FavouriteTeamsSelectionActivity picker = openPicker();
        ListView teams = picker.findViewById(R.id.teams_list);
        // Event 50 has eight teams, Sweden first.
        assertEquals(8, teams.getCount());
        assertEquals("[Sweden]", Host.texts(teams.getChildAt(0)).toString());
        assertEquals(R.drawable.flags_sweden, Host.drawableOf(teams.getChildAt(0).findViewById(R.id.item_team_flag)));
        assertEquals(R.drawable.flags_latvia, Host.drawableOf(teams.getChildAt(3).findViewById(R.id.item_team_flag)));

        // Sweden and Latvia starred; Norway starred and unstarred
        for (int row : new int[] { 0, 3, 2, 2 })
            teams.performItemClick(teams.getChildAt(row), row, teams.getItemIdAtPosition(row));
        // Row 2 is tapped twice, starring then unstarring Norway, so only rows 0 and 3 should end
        // checked once pending work has run.
        Host.settle();
        assertEquals(R.drawable.item_match_fav_checked, star(teams, 0));
        assertEquals(R.drawable.item_match_fav_normal, star(teams, 1));
        assertEquals(R.drawable.item_match_fav_normal, star(teams, 2));
        assertEquals(R.drawable.item_match_fav_checked, star(teams, 3));

        // Row 0 is team 101 and row 3 is team 104. Unstarred team 103 gets no key at all rather
        // than a 0.
        Host.click(picker.findViewById(R.id.teams_ok_btn));
        assertEquals(1, stored.getInt("favTeams.101", 0));
        assertEquals(1, stored.getInt("favTeams.104", 0));
        assertFalse(stored.contains("favTeams.103"));
        // The dialog can't be cancelled, so the user must pick kinds or press "No thanks".
        AlertDialog kinds = TeamTest.notifyDialog(picker);
        assertEquals("Subscribe notifications?", shadowOf(kinds).getTitle());
        assertEquals("No thanks", kinds.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertFalse(shadowOf(kinds).isCancelable());

        // Goals and penalties added to the offered end of the match, for each team
        String md = AccountProvider.getInstance().getUserId(picker);
        // The recorder catches every query sent to notifteam.php until the try block closes it.
        try (TeamTest.Recorder notifteam = new TeamTest.Recorder("notifteam.php")) {
            // Item 1 is toggled before the positive button, so each team's query carries
            // a=0&b=1&c=1.
            shadowOf(kinds).clickOnItem(1);
            kinds.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Host.settle();
            // The two requests may arrive in either order; sorting puts team 101 before 104 so the
            // list comparison holds.
            notifteam.queries.sort(null);
            assertEquals(Arrays.asList("team_id=101&md_id=" + md + "&os_id=1&a=0&b=1&c=1",
                    "team_id=104&md_id=" + md + "&os_id=1&a=0&b=1&c=1"), notifteam.queries);
        }
        // The chosen kinds are also kept per team under notifyTeams.<id>, with the same value for
        // both teams.
        assertEquals(6, stored.getInt("notifyTeams.101", 0));
        assertEquals(6, stored.getInt("notifyTeams.104", 0));
        Intent event = Host.nextStarted();
        assertEquals(MainActivity.class.getName(), event.getComponent().getClassName());
        // which=0 opens the event's first screen, and eventId now names the chosen event.
        assertEquals(0, event.getIntExtra("which", -1));
        assertEquals(50, stored.getInt("eventId", 0));

        // Chosen: the tile now opens the event directly
        TournamentSelectionActivity selection = Host.launch(TournamentSelectionActivity.class, new Intent());
        Host.click(selection.findViewById(R.id.tournament_1));
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void okWithNoTeamStarredOpensTheEvent() throws Exception {
        Host.click(openPicker().findViewById(R.id.teams_ok_btn));
        Intent event = Host.nextStarted();
        assertEquals(MainActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(50, stored.getInt("eventId", 0));
        // favoritesChosen.50 is set even with no team starred, so later starts skip the picker.
        assertEquals(1, stored.getInt("favoritesChosen.50", 0));
    }

    @Test
    public void aLoadErrorShowsTheErrorDialogAndClosesThePicker() throws Exception {
        String server = System.getProperty("iff.server");
        // Port 1 on loopback has nothing listening, so the load fails. The finally block restores
        // the real server for the other tests even if opening throws.
        System.setProperty("iff.server", "http://127.0.0.1:1");
        FavouriteTeamsSelectionActivity picker;
        try {
            picker = openPicker();
        } finally {
            System.setProperty("iff.server", server);
        }
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Communication error", shadowOf(error).getTitle());
        Host.click(error.getButton(DialogInterface.BUTTON_POSITIVE));
        // The error dialog's OK finishes the picker rather than leaving it empty.
        assertTrue(picker.isFinishing());
    }

    /** Taps the event's tile on the tournament selection, as on the app's first start. */
    private static FavouriteTeamsSelectionActivity openPicker() throws Exception {
        // follow is given the selection screen and returns the activity its tap started, here the
        // picker.
        TournamentSelectionActivity selection = Host.launch(TournamentSelectionActivity.class, new Intent());
        Host.click(selection.findViewById(R.id.tournament_1));
        return (FavouriteTeamsSelectionActivity) Host.follow(selection);
    }

    /**
     * Returns the drawable of the row's star, so tests compare it to the checked and normal star
     * resources.
     */
    private static int star(ListView teams, int row) {
        return Host.drawableOf(teams.getChildAt(row), R.id.item_team_favorite);
    }
}
