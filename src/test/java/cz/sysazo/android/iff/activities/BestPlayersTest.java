/*
 * Checks the best-players screen of event 50, opened with which=4. The shooters tab lists a header
 * row and then the top fifteen, and each row's points equal its goals plus its assists. The
 * goalkeepers tab replaces the shooters frame with save-percentage rows, and a tap on one of them
 * starts the player screen. The test reads list children by index, so child 0 is always the header
 * and child 1 the leader.
 */
package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

/**
 * The best players of the men's event (which=4).
 */
@RunWith(RobolectricTestRunner.class)
public class BestPlayersTest {

    @Before
    public void menEventIsCurrent() throws Exception {
        // Runs before each test, so every test starts with the stub server up and event 50 stored
        // as the current event before any screen is opened.
        Host.startServer();
        Host.chooseEvent(50);
    }

    @Test
    public void shootersAndGoalkeepersTopFifteenAndTapOpensPlayer() throws Exception {
        BestPlayersActivity best = Host.openScreen(4);
        assertFalse(best.findViewById(R.id.best_players_tab_empty).isEnabled());

        // shooters: header and the top 15 with rank, flag, team, name, matches, goals/assists, points, penalty minutes
        ListView shooters = best.findViewById(R.id.best_players_shooters_list);
        assertEquals(View.VISIBLE, best.findViewById(R.id.best_players_tab_shooters_frame).getVisibility());
        // One header row plus fifteen players gives 16.
        assertEquals(16, shooters.getCount());
        List<String> first = Host.texts(shooters.getChildAt(1));
        assertEquals("1", first.get(0));
        // Column 5 holds goals/assists such as "3/2", and column 7 holds penalty minutes in whole
        // minutes such as "4:00".
        assertTrue(first.toString(), first.get(5).matches("\\d+/\\d+") && first.get(7).matches("\\d+:00"));
        String[] goalsAssists = first.get(5).split("/");
        // For "3/2" the sum 3 + 2 = 5 must equal the points in column 6.
        assertEquals(Integer.parseInt(goalsAssists[0]) + Integer.parseInt(goalsAssists[1]), Integer.parseInt(first.get(6)));

        // goalkeepers: matches, saves, goals against and save percentage; a tap opens the player with his flag
        Host.click(best.findViewById(R.id.best_players_tab_goalkeepers));
        // The goalkeepers tab hides the shooters frame, so the two lists take the screen in turn.
        assertEquals(View.GONE, best.findViewById(R.id.best_players_tab_shooters_frame).getVisibility());
        ListView keepers = best.findViewById(R.id.best_players_goalkeepers_list);
        // There must be at least the header and one keeper, and at most the header and fifteen
        // keepers, since the event may have fewer keepers.
        assertTrue(keepers.getCount() > 1 && keepers.getCount() <= 16);
        View row = keepers.getChildAt(1);
        assertEquals("Saves%", ((TextView) keepers.getChildAt(0).findViewById(R.id.item_best_player_header_col4)).getText());
        assertTrue(((TextView) row.findViewById(R.id.item_best_player_col4)).getText().toString().matches("\\d+%"));
        assertNotNull(((ImageView) row.findViewById(R.id.item_best_player_flag)).getDrawable());
        // Position 1 and id 1 are the first keeper below the header.
        keepers.performItemClick(row, 1, 1);
        Intent player = Host.nextStarted();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getLongExtra("id", 0) > 0);
        // The flag id travels with the intent so the player screen can show the flag without
        // looking it up.
        assertNotNull(player.getSerializableExtra("flag_id"));
    }
}
