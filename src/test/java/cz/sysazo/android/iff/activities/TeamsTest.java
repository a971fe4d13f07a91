package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

@RunWith(RobolectricTestRunner.class)
public class TeamsTest {

    @Before
    public void eventChosen() throws Exception {
        Host.resetSettings();
        Host.startServer();
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putInt("eventId", 50).putInt("favTeams.101", 1).putInt("notifyTeams.102", 7).commit();
        Host.resetSettings();
    }

    @Test
    public void teamsShowTheirFlagsAndMarksAndOpenTheTeam() throws Exception {
        Intent menuTeams = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("which", 1);
        TeamsActivity teams = (TeamsActivity) Host.follow(Host.launch(MainActivity.class, menuTeams));
        ListView list = teams.findViewById(R.id.teams_list);

        assertEquals(8, list.getCount());
        View sweden = list.getChildAt(0);
        assertEquals("[Sweden]", Host.texts(sweden).toString());
        assertEquals(R.drawable.flags_sweden, drawableOf(sweden, R.id.item_team_flag));
        assertEquals(R.drawable.item_match_fav_checked, drawableOf(sweden, R.id.item_team_favorite));
        assertEquals(R.drawable.item_match_notify_normal, drawableOf(sweden, R.id.item_team_notify));
        View switzerland = list.getChildAt(1);
        assertEquals("[Switzerland]", Host.texts(switzerland).toString());
        assertEquals(R.drawable.flags_switzerland, drawableOf(switzerland, R.id.item_team_flag));
        assertEquals(R.drawable.item_match_fav_normal, drawableOf(switzerland, R.id.item_team_favorite));
        assertEquals(R.drawable.item_match_notify_checked, drawableOf(switzerland, R.id.item_team_notify));

        list.performItemClick(switzerland, 1, list.getItemIdAtPosition(1));
        Intent started = Host.nextStarted();
        assertEquals(TeamActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(102L, started.getLongExtra("id", 0));
    }

    private static int drawableOf(View row, int id) {
        ImageView image = row.findViewById(id);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
