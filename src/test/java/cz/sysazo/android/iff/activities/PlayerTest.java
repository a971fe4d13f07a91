/*
 * Drives the player detail screen against the test server for two of Sweden's players in event 50.
 * Before each test, the server is started and the event chosen. `open` then launches
 * `PlayerActivity` with a person id, and `statistics` reads the five label/value slots into one
 * list string. The single test checks the goalkeeper's name, statistics, flag, profile list and
 * asynchronously loaded photo. It then taps the flag and expects a `TeamActivity` start for team
 * 101, and ends by comparing the skater's own set of statistics.
 */
package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

/**
 * Player detail: Sweden's goalkeeper #1 (person 10101) and skater #10 (10110) in event 50,
 * whose played matches (5001 and 5003) are finished.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
public class PlayerTest {

    /**
     * Runs before every test, so the server and the chosen event are in place before any activity
     * is launched.
     */
    @Before
    public void eventChosen() throws Exception {
        Host.startServer();
        Host.chooseEvent(50);
    }

    @Test
    public void playerShowsPhotoFlagStatisticsAndProfileAndTheFlagOpensTheTeam() throws Exception {
        PlayerActivity goalkeeper = open(10101);
        assertEquals("Simon Rossi", ((TextView) goalkeeper.findViewById(R.id.actionbar_title)).getText().toString());
        // The goalkeeper fills four label/value pairs and leaves the fifth empty, which appears as
        // the two empty strings at the end. The figures agree with each other: 51 saves and 8
        // goals make 59 shots, and 51/59 is 86.4%, shown as 86%.
        assertEquals("[Matches:, 2, Saves:, 51, Goals:, 8, Save %:, 86%, , ]", statistics(goalkeeper));
        assertEquals(R.drawable.flags_sweden, Host.drawableOf(goalkeeper.findViewById(R.id.player_flag)));
        ListView profile = goalkeeper.findViewById(R.id.player_stats_list);
        // One heading row plus eight profile rows. The first nine texts are the name heading
        // followed by four label/value pairs.
        assertEquals(1 + 8, profile.getCount());
        assertEquals("[Simon Rossi, Player number:, 1, Current position:, Goalkeeper, Grip:, Right, Height:, 187]",
                Host.texts(profile).subList(0, 9).toString());

        // The photo arrives from the image cache's own thread. (Robolectric's legacy graphics give
        // a bitmap for any file, so here it comes from the cache file's decoding, not the server.)
        ImageView photo = goalkeeper.findViewById(R.id.player_photo);
        // The drawable is set from another thread, so the assertion waits until it appears instead
        // of checking at once and racing the load.
        Host.settleUntil(() -> photo.getDrawable() != null);
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);

        goalkeeper.findViewById(R.id.player_flag).performClick();
        Intent team = Host.nextStarted();
        assertEquals(TeamActivity.class.getName(), team.getComponent().getClassName());
        // Tapping the flag starts the team screen for 101, the goalkeeper's team.
        assertEquals(101L, team.getLongExtra("id", 0));

        // A skater fills all five slots, with labels different from the goalkeeper's. Penalty
        // minutes are formatted as minutes:seconds, here 4:00.
        assertEquals("[Matches:, 2, Goals:, 3, Assists:, 0, Points:, 3, Penalty minutes:, 4:00]", statistics(open(10110)));
    }

    /**
     * Every launch here passes the person id as a long "id" and the same "flag_id" of 3.
     */
    private static PlayerActivity open(long personId) {
        return Host.launch(PlayerActivity.class, new Intent().putExtra("id", personId).putExtra("flag_id", 3));
    }

    private static String statistics(PlayerActivity player) {
        // Ids are listed in screen order, label before value, so the resulting list alternates
        // label and value; an empty slot contributes an empty string.
        int[] ids = { R.id.player_label1, R.id.player_value1, R.id.player_label2, R.id.player_value2, R.id.player_label3,
                R.id.player_value3, R.id.player_label4, R.id.player_value4, R.id.player_label5, R.id.player_value5 };
        return Host.texts(player, ids).toString();
    }
}
