/*
 * Tests the team detail screen against the test server. The main test walks through the games and
 * players tabs, the favourite star with its push offer, and the notification bell. The bell's
 * subscribe and unsubscribe requests are captured by `Recorder`, a local HTTP proxy placed in
 * front of the server by swapping the "iff.server" system property while it is open. A second test
 * checks the order of games. A third checks that the star and bell do nothing after a failed load.
 * `notifyDialog` and `items` are package-visible helpers for the notification-kinds dialog.
 */
package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cz.sysazo.android.iff.AccountProvider;
import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

/**
 * Team detail of Switzerland (102) in event 50, whose matches stand, with the server's clock:
 * 5001 finished (Sweden 7:4 Switzerland), 5004 in progress, 5006 upcoming.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
public class TeamTest {

    /**
     * Settings handle taken after the event is chosen and used to check the stored tab, favourite
     * and notification values.
     */
    private SharedPreferences stored;

    @Before
    public void eventChosen() throws Exception {
        Host.startServer();
        Host.chooseEvent(50);
        stored = Host.settings();
    }

    @Test
    public void teamShowsItsRecordGamesAndPlayersAndIsFavouritedAndSubscribed() throws Exception {
        TeamActivity team = open(102);
        // Only the finished 5001 counts toward the record: one match, with its multi-line detail,
        // 4 goals for and 7 against from Sweden's 7:4 win. These are followed by 2 penalties and
        // 4:00 minutes.
        assertEquals("[Switzerland, Group A, 1, 0\n0\n1, 4, 7, 2, 4:00]", Host.texts(team, R.id.team_name, R.id.team_group,
                R.id.team_matches, R.id.team_matches_det, R.id.team_goals_for, R.id.team_goals_against, R.id.team_penalties,
                R.id.team_minutes).toString());
        assertEquals(R.drawable.flags_switzerland, Host.drawableOf(team.findViewById(R.id.team_flag)));

        // Games: a tap opens the match
        ListView games = team.findViewById(R.id.team_matches_list);
        assertEquals(View.VISIBLE, games.getVisibility());
        // Position 0 holds no match (`gameIds` skips such rows), so position 1 is the first game,
        // the in-progress 5004.
        games.performItemClick(games.getChildAt(1), 1, games.getItemIdAtPosition(1));
        Intent match = Host.nextStarted();
        assertEquals(MatchActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(5004L, match.getLongExtra("id", 0));

        // Players: goalkeepers and players in their sections, a tap opens the player; the tab is kept
        Host.click(team.findViewById(R.id.team_tab_players));
        // Selecting the players tab hides the games frame.
        assertEquals(View.GONE, team.findViewById(R.id.team_tab_games_frame).getVisibility());
        ListView players = team.findViewById(R.id.team_players_list);
        // A goalkeepers heading, 2 goalkeepers, a players heading and 14 players give 18 rows.
        // Numbers 1 and 30 are the two goalkeepers.
        assertEquals(1 + 2 + 1 + 14, players.getCount());
        assertEquals("Goalkeepers", Host.texts(players.getChildAt(0)).get(0));
        assertEquals("1", Host.texts(players.getChildAt(1)).get(0));
        assertEquals("30", Host.texts(players.getChildAt(2)).get(0));
        // The chosen tab index is stored, so the next team screen opens on the players tab, as the
        // reopened screen below shows.
        assertEquals(1, stored.getInt("teamDetailTab", 0));
        players.performItemClick(players.getChildAt(1), 1, players.getItemIdAtPosition(1));
        Intent player = Host.nextStarted();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(10201L, player.getLongExtra("id", 0));
        // The flag id arrives as a `Serializable` extra and compares equal to the boxed `Integer`
        // 5.
        assertEquals(5, player.getSerializableExtra("flag_id"));
        ListView playersAgain = open(102).findViewById(R.id.team_players_list);
        assertEquals(View.VISIBLE, playersAgain.getVisibility());
        // Switches back to games so that the games list used below is the one shown.
        Host.click(team.findViewById(R.id.team_tab_games));

        // The star: a favourite team, whose matches show as favourites, and the offer of its push notifications
        Host.click(team.findViewById(R.id.team_favorite));
        assertEquals("The team was added to your favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored.getInt("favTeams.102", 0));
        assertEquals(R.drawable.item_match_fav_checked, Host.drawableOf(team.findViewById(R.id.team_favorite)));
        // A row view freshly built by the adapter shows the favourite mark, so the adapter reads
        // the favourites when it builds rows.
        assertEquals(R.drawable.item_match_fav_checked, Host.drawableOf(games.getAdapter().getView(1, null, games).findViewById(R.id.item_match_favorite)));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to receive team push notifications?", shadowOf(offer).getMessage());
        // The push offer is declined here; notifications are subscribed explicitly through the
        // bell below.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // The bell: the kinds (start of the match and, as offered, its end) go to notifteam.php and are kept
        String md = AccountProvider.getInstance().getUserId(team);
        // The recorder must be open before the bell is tapped so the request goes through the
        // proxy. Closing it restores the server address.
        try (Recorder notifteam = new Recorder("notifteam.php")) {
            Host.click(team.findViewById(R.id.team_notify));
            AlertDialog kinds = notifyDialog(team);
            assertEquals(Arrays.asList("Start of the match", "Goals and penalties", "End of the match"), items(kinds));
            // Checking the first item and confirming sends the subscription and stores the value 5
            // for the team.
            shadowOf(kinds).clickOnItem(0);
            kinds.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the subscription request finish before the toast and stored value are checked.
            Host.settle();
            assertEquals("Notifications subscribed", ShadowToast.getTextOfLatestToast());
            assertEquals(5, stored.getInt("notifyTeams.102", 0));
            assertEquals(R.drawable.item_match_notify_checked, Host.drawableOf(team.findViewById(R.id.team_notify)));

            // Tapping the bell again unsubscribes
            Host.click(team.findViewById(R.id.team_notify));
            assertEquals("Notifications unsubscribed", ShadowToast.getTextOfLatestToast());
            assertEquals(0, stored.getInt("notifyTeams.102", -1));
            assertEquals(R.drawable.item_match_notify_normal, Host.drawableOf(team.findViewById(R.id.team_notify)));
            // Exactly two requests in order: the subscription, then the unsubscription with every
            // kind at 0.
            assertEquals(Arrays.asList("team_id=102&md_id=" + md + "&os_id=1&a=1&b=1&c=0",
                    "team_id=102&md_id=" + md + "&os_id=1&a=0&b=0&c=0"), notifteam.queries);
        }

        // The star again: no longer a favourite
        Host.click(team.findViewById(R.id.team_favorite));
        assertEquals("The team was removed from your favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored.getInt("favTeams.102", -1));
        assertEquals(R.drawable.item_match_fav_normal, Host.drawableOf(team.findViewById(R.id.team_favorite)));
    }

    @Test
    public void gamesAreInProgressFirstThenUpcomingThenByStartTime() throws Exception {
        // In-progress first, then upcoming, then finished. Sweden's finished games run by
        // ascending start time: 5001, a day ago, before 5003, five hours ago.
        assertEquals(Arrays.asList(5004L, 5006L, 5001L), gameIds(open(102)));
        // Sweden: 5005 upcoming, 5001 (a day ago) and 5003 (5 hours ago) finished
        assertEquals(Arrays.asList(5005L, 5001L, 5003L), gameIds(open(101)));
    }

    /** After a load that failed (a team the server doesn't know), the star and the bell do nothing. */
    @Test
    public void starAndBellOfATeamNotLoadedDoNothing() {
        // The server does not know 999, so the load fails and an error dialog appears; it is
        // dismissed before the taps.
        TeamActivity team = open(999);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.click(team.findViewById(R.id.team_favorite));
        Host.click(team.findViewById(R.id.team_notify));
        assertNull(ShadowToast.getLatestToast());
        // Had the bell opened its dialog, it would be the latest one, so an unchanged latest
        // dialog shows that nothing opened.
        assertEquals(error, ShadowAlertDialog.getLatestAlertDialog());
    }

    private static TeamActivity open(long teamId) {
        return Host.launch(TeamActivity.class, new Intent().putExtra("id", teamId));
    }

    private static List<Long> gameIds(TeamActivity team) {
        // Rows without a match, such as position 0, are skipped, leaving only match ids in display
        // order.
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < team.matchesAdapter.getCount(); i++)
            if (team.matchesAdapter.getMatch(i) != null)
                ids.add(team.matchesAdapter.getMatch(i).getMatchId());
        return ids;
    }

    /** The dialog of the notification kinds that NotifyDialogFragment shows. */
    static AlertDialog notifyDialog(androidx.fragment.app.FragmentActivity activity) {
        // Looked up by its tag. The assertion requires the dialog to be showing, not merely
        // created.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("notifyDialog");
        assertTrue(fragment.getDialog().isShowing());
        return (AlertDialog) fragment.getDialog();
    }

    static List<String> items(AlertDialog dialog) {
        List<String> items = new ArrayList<>();
        // Shadow items are turned into strings so the list can be compared with plain string
        // lists.
        for (CharSequence item : shadowOf(dialog).getItems())
            items.add(item.toString());
        return items;
    }

    /**
     * Stands between the app and the server while open and keeps the queries that the app sends to
     * one resource (the server keeps what it is sent to itself).
     */
    static final class Recorder implements Closeable {
        /**
         * Synchronized because the proxy's handler adds from the server's threads while the test
         * thread reads.
         */
        final List<String> queries = Collections.synchronizedList(new ArrayList<>());
        /**
         * Read once at construction. It is the address requests are forwarded to and the value
         * restored by `close`.
         */
        private final String server = System.getProperty("iff.server");
        private final HttpServer proxy;

        Recorder(String resource) throws IOException {
            // Port 0 lets the system pick a free loopback port. A backlog of 0 means the system
            // default.
            proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            proxy.createContext("/", exchange -> {
                // Only requests whose path ends with the resource are recorded. The raw query is
                // kept so it matches exactly what the app sent.
                if (exchange.getRequestURI().getPath().endsWith("/" + resource))
                    queries.add(exchange.getRequestURI().getRawQuery());
                // Every request is forwarded with its path and query and always answered with 200
                // and the full body. The exchange is closed even when forwarding throws.
                try (InputStream in = new URL(server + exchange.getRequestURI()).openStream()) {
                    byte[] body = in.readAllBytes();
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                } finally {
                    exchange.close();
                }
            });
            proxy.start();
            // Only requests the app makes after this point use the proxy.
            System.setProperty("iff.server", "http://127.0.0.1:" + proxy.getAddress().getPort());
        }

        @Override
        public void close() {
            // The address is restored before the proxy stops, so later requests go straight to the
            // server again.
            System.setProperty("iff.server", server);
            proxy.stop(0);
        }
    }
}
