/*
 * Checks the teams list of event 50. A favourite mark for team 101 and a notification value for
 * team 102 are stored before the event is chosen. The test expects eight teams, with Sweden first
 * showing only the star and Switzerland second showing only the bell. Tapping Switzerland starts
 * `TeamActivity` for 102.
 */
package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

@RunWith(RobolectricTestRunner.class)
public class TeamsTest {

    @Before
    public void eventChosen() throws Exception {
        Host.startServer();
        // Written with `commit` before the event is chosen and the screen opened, so the list sees
        // the marks when it builds its rows.
        Host.settings().edit().putInt("favTeams.101", 1).putInt("notifyTeams.102", 7).commit();
        Host.chooseEvent(50);
    }

    @Test
    public void teamsShowTheirFlagsAndMarksAndOpenTheTeam() throws Exception {
        TeamsActivity teams = Host.openScreen(1);
        ListView list = teams.findViewById(R.id.teams_list);

        // Eight teams in event 50, read from the server.
        assertEquals(8, list.getCount());
        View sweden = list.getChildAt(0);
        assertEquals("[Sweden]", Host.texts(sweden).toString());
        assertEquals(R.drawable.flags_sweden, Host.drawableOf(sweden, R.id.item_team_flag));
        // Sweden has a favourite entry but no notification entry, so only its star is checked.
        assertEquals(R.drawable.item_match_fav_checked, Host.drawableOf(sweden, R.id.item_team_favorite));
        assertEquals(R.drawable.item_match_notify_normal, Host.drawableOf(sweden, R.id.item_team_notify));
        View switzerland = list.getChildAt(1);
        assertEquals("[Switzerland]", Host.texts(switzerland).toString());
        assertEquals(R.drawable.flags_switzerland, Host.drawableOf(switzerland, R.id.item_team_flag));
        assertEquals(R.drawable.item_match_fav_normal, Host.drawableOf(switzerland, R.id.item_team_favorite));
        // Switzerland has only a notification entry (value 7), so its bell is checked and its star
        // is not.
        assertEquals(R.drawable.item_match_notify_checked, Host.drawableOf(switzerland, R.id.item_team_notify));

        // Position 1 is Switzerland, so the started team screen carries id 102.
        list.performItemClick(switzerland, 1, list.getItemIdAtPosition(1));
        Intent started = Host.nextStarted();
        assertEquals(TeamActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(102L, started.getLongExtra("id", 0));
    }
}
