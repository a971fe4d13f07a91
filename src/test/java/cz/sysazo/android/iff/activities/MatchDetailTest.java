package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

/**
 * The match detail screen, sharing and the deep link, against the server of
 * stubs/. Times in the server's data count from its start: 5103 (event 51) has ended with videos,
 * 5113 waits for the 2nd of Group B, 5117 for the losers of the semi-finals, 5004 (event 50) is live
 * and 5005 is a later group match.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {

    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    /** Header, summary, events newest first, the statistics pages, the videos; the tab is kept. */
    @Test
    public void finishedMatchShowsHeaderEventsStatisticsAndVideos() throws Exception {
        MatchActivity match = open(51, 5103);
        assertEquals("Group A", Host.text(match, R.id.match_phase));
        assertEquals("Uppsala, IFU Arena, Sweden", Host.text(match, R.id.match_place));
        assertEquals(View.VISIBLE, match.findViewById(R.id.match_start_time).getVisibility());
        assertTrue(Host.texts(match.findViewById(R.id.match_summary)).containsAll(List.of("FIN", "4 : 4", "NOR")));

        ListView events = (ListView) match.findViewById(R.id.match_event_list);
        assertEquals(List.of("Match has ended", "60:00", "Final score 4 : 4"), row(events, 0).subList(0, 3));
        List<String> goal = row(events, 1);
        assertEquals(List.of("50:45", "FIN", "Goal 4 : 4"), goal.subList(0, 3));
        assertTrue(goal.get(3), goal.get(3).matches("#3 \\w+, #14 \\w+"));
        assertTrue(rows(events).contains("2:00 Lifting of stick"));

        Host.click(match.findViewById(R.id.match_tab_stats));
        ViewPager pager = (ViewPager) match.findViewById(R.id.match_stats_pager);
        List<String> summary = rows((ListView) pager.getChildAt(0).findViewById(R.id.match_stat_list));
        assertEquals(List.of("FINAL", "1ST", "2ND", "3RD", "T", "FIN", "2", "1", "1", "4"), summary.subList(0, 10));
        assertTrue(summary.toString(), summary.containsAll(List.of("SCORING SUMMARY", "1ST PERIOD", "3RD PERIOD")));
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            Host.settle();
        }
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(R.drawable.match_scroller_active, Host.drawableOf(match.findViewById(R.id.match_stats_pager_scroller_4)));

        Host.click(match.findViewById(R.id.match_tab_video));
        assertEquals(2, Host.settings().getInt("matchDetailTab", -1));
        ListView videos = (ListView) match.findViewById(R.id.match_video_list);
        assertEquals(List.of("1:47", "1st period highlights", "Goals and saves of the 1st period"), row(videos, 0));
        videos.performItemClick(null, 0, 0);
        Intent video = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://video.example/iff/5103/1", video.getDataString());

        events.performItemClick(null, 1, 1);
        Intent player = Host.nextStarted();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(20103L, player.getLongExtra("id", 0));
        assertEquals(2, player.getSerializableExtra("flag_id"));
        Host.click(match.findViewById(R.id.match_summary_away_name));
        Intent team = Host.nextStarted();
        assertEquals(TeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(203L, team.getLongExtra("id", 0));
    }

    /** An undecided team opens the standings of its group, or the match it comes from. */
    @Test
    public void undecidedTeamsOpenTheirGroupOrThePreviousMatch() throws Exception {
        MatchActivity semiFinal = open(51, 5113);
        Host.click(semiFinal.findViewById(R.id.match_summary_away_name));
        Intent group = Host.nextStarted();
        assertEquals(GroupStandingsActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("Group B", group.getStringExtra("group"));

        MatchActivity bronze = open(51, 5117);
        Host.click(bronze.findViewById(R.id.match_summary_home_name_long));
        Intent previous = Host.nextStarted();
        assertEquals(MatchActivity.class.getName(), previous.getComponent().getClassName());
        assertEquals(5113L, previous.getLongExtra("id", 0));
    }

    /** A live match shows its minute and the newest event on top, and reloads every minute. */
    @Test
    public void liveMatchShowsTheMinuteAndRefreshes() throws Exception {
        MatchActivity match = open(50, 5004);
        assertEquals(View.VISIBLE, match.findViewById(R.id.match_live_panel).getVisibility());
        assertEquals(View.GONE, match.findViewById(R.id.match_start_time).getVisibility());
        assertTrue(Host.text(match, R.id.match_playtime).matches("[45]\\d:00"));
        List<String> top = row((ListView) match.findViewById(R.id.match_event_list), 0);
        assertEquals(List.of("RIGHT NOW!", "43:03"), top.subList(0, 2));

        Object shown = match.data;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Host.settleUntil(() -> match.data != shown);
        assertNotSame(shown, match.data);
    }

    /** Kickoff before the match, the goal of the top row of a live match, the final result. */
    @Test
    public void kickoffGoalAndResultAreShared() throws Exception {
        MatchActivity upcoming = open(50, 5005);
        assertEquals(View.VISIBLE, upcoming.findViewById(R.id.match_tab_actions_empty).getVisibility());
        Host.click(upcoming.findViewById(R.id.match_share_btn));
        assertShared("Cheer with me!", "share.php?m=5005&t=2");

        MatchActivity live = open(50, 5004);
        Host.click(topRow(live).findViewById(R.id.match_action_share_btn));
        assertShared("just scored a goal!", "share.php?m=5004&t=4&p=10411&s=");

        MatchActivity finished = open(51, 5103);
        Host.click(topRow(finished).findViewById(R.id.match_action_share_btn));
        assertShared("ended with result 4:4.", "share.php?m=5103&t=3");
    }

    /**
     * Deep link: the match screen opened as its task's root goes through MainActivity, which with
     * which=-2 and an id opens that match.
     */
    @Test
    public void mainActivityForwardsTheDeepLinkToTheMatch() throws Exception {
        Host.chooseEvent(51);
        // A finish() in onCreate ends the activity there, so only its creation is run.
        Robolectric.buildActivity(MatchActivity.class, new Intent(RuntimeEnvironment.getApplication(), MatchActivity.class).putExtra("id", 5103L)).create();
        Intent link = Host.nextStarted();
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(-2, link.getIntExtra("which", 0));
        Host.launch(MainActivity.class, link);
        Intent started = Host.nextStarted();
        assertEquals(MatchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5103L, started.getLongExtra("id", 0));
        MatchActivity match = open(started);
        assertTrue(Host.texts(match.findViewById(R.id.match_summary)).containsAll(List.of("FIN", "4 : 4", "NOR")));
    }

    /** After a load that failed (a match the server doesn't know), the star and the bell do nothing. */
    @Test
    public void starAndBellOfAMatchNotLoadedDoNothing() throws Exception {
        Host.chooseEvent(51);
        ActivityController<MatchActivity> controller = Robolectric.buildActivity(MatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchActivity.class).putExtra("id", 5999L));
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();
        Host.settle();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.click(controller.get().findViewById(R.id.match_favorite));
        Host.click(controller.get().findViewById(R.id.match_notify));
        assertNull(ShadowToast.getLatestToast());
        assertEquals(error, ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void assertShared(String message, String link) {
        Intent share = Host.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(message) && text.contains("https://share.example/events/mobile/" + link));
        assertFalse(text, text.contains("null"));
    }

    // ---- helpers

    /** Stores the current event and opens the match as a screen above the app's first one. */
    static MatchActivity open(int event, long id) throws Exception {
        Host.chooseEvent(event);
        return open(new Intent(RuntimeEnvironment.getApplication(), MatchActivity.class).putExtra("id", id));
    }

    /** Robolectric makes every activity its task's root, which MatchActivity forwards to MainActivity. */
    static MatchActivity open(Intent intent) {
        ActivityController<MatchActivity> controller = Robolectric.buildActivity(MatchActivity.class, intent);
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();
        Host.settleUntil(() -> controller.get().data != null);
        return controller.get();
    }

    static View topRow(MatchActivity match) {
        ListView events = (ListView) match.findViewById(R.id.match_event_list);
        return events.getAdapter().getView(0, null, events);
    }

    /** The texts of one row of the list, as its adapter draws it. */
    static List<String> row(ListView list, int position) {
        return Host.texts(list.getAdapter().getView(position, null, list));
    }

    static List<String> rows(ListView list) {
        List<String> all = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
            all.addAll(row(list, i));
        return all;
    }
}
