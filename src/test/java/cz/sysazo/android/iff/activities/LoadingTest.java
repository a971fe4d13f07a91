/*
 * Tests how the Teams screen loads its data. Background tasks go to an executor that runs them
 * only when load() calls runAll, so the progress dialog can be seen before the data arrives. The
 * first test loads, refreshes against a closed port to get cached data, an offline mark and a
 * toast, then refreshes again once the server is restored. The second test fails its first load
 * with no cache and gets the communication error. ResponseReader.offline is a static flag, so it
 * is cleared before each test to keep one test's offline state out of the next.
 */
package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.parser.ResponseReader;

/**
 * Loading of a data screen (the Teams screen): progress, reload, offline cache and the error dialog.
 * The background loads wait in an executor of the test's own until it lets them run; "the server
 * stopped" is the app pointed at a closed port. Each test has its own (empty) cache directory.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

    /**
     * Holds every AsyncTask of the app until runAll, making loading steps happen only when a test
     * asks.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void serverUp() throws Exception {
        Host.resetSettings();
        Host.startServer();
        ResponseReader.offline = false;
        // Must be set before any screen is opened, or its first load would run on the default
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @Test
    public void progressWhileLoadingThenCachedDataWhileTheServerIsStoppedAndReload() throws Exception {
        TeamsActivity teams = open(50);
        DialogFragment progress = (DialogFragment) teams.getSupportFragmentManager().findFragmentByTag("progressDialog");
        // The load is still queued, so the progress dialog must be showing.
        assertTrue(progress.getDialog().isShowing());
        load();
        // After the load the progress fragment is removed, not just hidden.
        assertNull(teams.getSupportFragmentManager().findFragmentByTag("progressDialog"));
        ListView list = teams.findViewById(R.id.teams_list);
        int teamCount = list.getCount();
        assertTrue(teamCount > 0);

        String server = System.getProperty("iff.server");
        // The refresh must fail, so the cached teams stay and the screen marks itself offline.
        System.setProperty("iff.server", "http://127.0.0.1:1");
        try {
            teams.findViewById(R.id.actionbar_refresh_frame).performClick();
            load();
        } finally {
            System.setProperty("iff.server", server);
        }
        assertEquals(teamCount, list.getCount());
        // The visible refresh background flags stale, offline data.
        assertEquals(View.VISIBLE, teams.findViewById(R.id.actionbar_refresh_bg).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Displaying cached data"));
        assertTrue(ResponseReader.offline);

        // With the real server restored in the finally block, this refresh succeeds and clears the
        // offline state.
        teams.findViewById(R.id.actionbar_refresh_frame).performClick();
        load();
        assertFalse(ResponseReader.offline);
        // INVISIBLE, not GONE: the background keeps its place in the action bar.
        assertEquals(View.INVISIBLE, teams.findViewById(R.id.actionbar_refresh_bg).getVisibility());
    }

    @Test
    public void withNoCacheTheCommunicationErrorShows() throws Exception {
        String server = System.getProperty("iff.server");
        System.setProperty("iff.server", "http://127.0.0.1:1");
        try {
            open(50);
            // The cache directory is empty, so the failed load has nothing to fall back on.
            load();
        } finally {
            System.setProperty("iff.server", server);
        }
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals("Communication error", shadowOf(error).getTitle());
        // The dialog's message is the app's own communication-error string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_comm_error), shadowOf(error).getMessage());
    }

    private static TeamsActivity open(int eventId) throws Exception {
        Host.chooseEvent(eventId);
        // The event is stored first so the screen loads its teams; setup runs the activity up to
        // resumed, which queues the first load.
        return Robolectric.buildActivity(TeamsActivity.class, new Intent().putExtra("isRoot", true)).setup().get();
    }

    private void load() {
        // runAll runs the queued background work; settle then lets its results reach the screen on
        // the main thread.
        background.runAll();
        Host.settle();
    }
}
