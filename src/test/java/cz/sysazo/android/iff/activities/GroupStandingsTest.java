/*
 * Opens the standings of event 50 through MainActivity with which=2, then checks the ad that comes
 * over them and the group tabs. It also checks the rows of Group B, that a row opens its team, and
 * that both the playoff button and a tilt to landscape open the bracket. The chosen tab is checked
 * in the settings held in prefs. A second launch after a settings reset, with a group extra, shows
 * no ad and checks the named group's tab.
 */
package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

/**
 * Standings of the men's event from the menu (which=2).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupStandingsTest {

    /**
     * The app's settings, read to see which group tab was stored.
     */
    private SharedPreferences prefs;

    @Before
    public void menEventIsCurrent() throws Exception {
        Host.startServer();
        Host.chooseEvent(50);
        prefs = Host.settings();
    }

    @Test
    public void groupTabsRowsTeamPlayoffTiltAndTheAdOnce() throws Exception {
        // The accelerometer is added before any activity is launched, so the standings screen
        // finds it when it starts; without it the tilt events below would reach no listener.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        Host.launch(MainActivity.class, new Intent().putExtra("which", 2));
        // MainActivity only starts the standings; its started intent is launched here as the real
        // screen.
        GroupStandingsActivity standings = Host.launch(GroupStandingsActivity.class, Host.nextStarted());

        // the event has ads: the standings ad comes over the standings, and a tap closes it
        Intent adIntent = Host.nextStarted();
        assertEquals(LeaderboardAdActivity.class.getName(), adIntent.getComponent().getClassName());
        LeaderboardAdActivity ad = Host.launch(LeaderboardAdActivity.class, adIntent);
        Host.click(ad.findViewById(R.id.leaderboard_ad));
        assertTrue(ad.isFinishing());

        // tabs of the event's groups; B chosen, kept in the settings; its four teams under sections
        ToggleButton tabB = standings.findViewById(R.id.group_stand_tab_b);
        assertEquals("Group B", tabB.getTextOff());
        // Event 50 has no third group, so its tab is gone.
        assertEquals(View.GONE, standings.findViewById(R.id.group_stand_tab_c).getVisibility());
        Host.click(tabB);
        assertTrue(tabB.isChecked());
        // The stored tab is a zero-based index: A is 0 and B is 1.
        assertEquals(1, prefs.getInt("groupTab", -1));
        ListView list = standings.findViewById(R.id.group_stand_list);
        List<String> rows = Host.texts(list);
        // Rows show team codes; Sweden isn't in Group B.
        assertTrue(rows.toString(), rows.contains("FIN") && rows.contains("CZE") && rows.contains("GER") && rows.contains("DEN"));
        assertFalse(rows.contains("SWE"));
        // Child 0 is a section header carrying one of three qualification labels.
        assertTrue(rows.get(0), Arrays.asList("Qualified", "Not qualified", "To be decided").contains(rows.get(0)));
        View row = list.getChildAt(1);
        assertEquals("1", ((TextView) row.findViewById(R.id.item_group_stand_number)).getText());
        assertNotNull(((ImageView) row.findViewById(R.id.item_group_stand_flag)).getDrawable());
        int matches = number(row, R.id.item_group_stand_matches_all);
        // Played matches must equal won plus drawn plus lost, for example 3 = 2 + 1 + 0.
        assertEquals(matches, number(row, R.id.item_group_stand_matches_won) + number(row, R.id.item_group_stand_matches_drawn)
                + number(row, R.id.item_group_stand_matches_lost));
        // Points fall or stay equal down the list, so the first row has at least as many as the
        // last.
        assertTrue(number(row, R.id.item_group_stand_points) >= number(list.getChildAt(list.getChildCount() - 1), R.id.item_group_stand_points));

        // a tap on a row opens the team
        list.performItemClick(row, 1, 1);
        Intent team = Host.nextStarted();
        assertEquals(TeamActivity.class.getName(), team.getComponent().getClassName());
        assertTrue(team.getLongExtra("id", 0) > 0);

        // the playoff button, and the tilt to landscape, open the bracket of the group's event
        Host.click(standings.findViewById(R.id.btn_playoff));
        Intent playoff = Host.nextStarted();
        assertEquals(PlayoffActivity.class.getName(), playoff.getComponent().getClassName());
        // The bracket is told which group it came from by name.
        assertEquals("Group B", playoff.getStringExtra("groupName"));
        // Gravity first along y (upright), then along x (on its side); the change from portrait to
        // landscape starts the bracket.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 0, 9.8f, 0 }).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 9.8f, 0, 0 }).build());
        assertEquals(PlayoffActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        // within four hours the standings open without the ad, on the group the extra names
        Host.resetSettings();
        standings = Host.launch(GroupStandingsActivity.class, new Intent().putExtra("group", "Group A"));
        // No intent is started, so no ad came this time.
        assertNull(Host.nextStarted());
        // The tab of the group named in the extra is the one checked.
        assertTrue(((ToggleButton) standings.findViewById(R.id.group_stand_tab_a)).isChecked());
    }

    /**
     * Reads a numeric cell of a row; a non-numeric text would throw NumberFormatException and fail
     * the test.
     */
    private static int number(View row, int id) {
        return Integer.parseInt(((TextView) row.findViewById(id)).getText().toString());
    }
}
