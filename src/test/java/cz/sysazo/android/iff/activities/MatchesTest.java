/*
 * Drives MatchesActivity for event 50 against the stub server, with Sweden stored as a favourite
 * team and Switzerland as a notified one before every test. The list's adapter mixes day headers
 * and match rows: getMatch returns null at a header position. The helpers row, position, ids and
 * headers all rely on that null to tell the two apart. Tests build row views straight from the
 * adapter and click the filter buttons. They then check the visible ids, the stored matchesFilter
 * setting and the dialogs left open.
 */
package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.text.DateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.Match;
import cz.sysazo.android.iff.data.MatchList;

/**
 * The matches of event 50 (men) from the server: rows under day headers, the filters and their
 * choice across a restart, the reload of a live list, the tap to the match; and the guess reminder.
 * Sweden (101) is a favourite team, Switzerland (102) a notified one.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchesTest {

    @Before
    public void eventChosen() throws Exception {
        Host.startServer();
        // favTeams.101 set to 1 and notifyTeams.102 set to 7 drive the favourite mark of 5005 and
        // the notify mark of 5006 checked below.
        Host.settings().edit().putInt("favTeams.101", 1).putInt("notifyTeams.102", 7).commit();
        Host.chooseEvent(50);
    }

    @Test
    public void rowsUnderDayHeadersShowTheMatchAndATapOpensIt() throws Exception {
        MatchesActivity matches = Host.openScreen(0);
        ListView list = matches.findViewById(R.id.matches_list);
        List<String> headers = headers(matches);
        // Every non-header row is a match, so the count minus the headers gives the 18 matches of
        // the event.
        assertEquals(18, list.getCount() - headers.size());
        assertTrue(headers.contains(fullDate(new Date())));
        // Position 0 is a header, since getMatch returns null there.
        assertNull(matches.adapter.getMatch(0));

        // 5004 Latvia - Switzerland, live since 45 minutes: minute, LIVE, score, tips; no start time, no marks
        int live = position(matches, 5004);
        List<String> texts = Host.texts(row(matches, live));
        // About 45 minutes into the match the minute reads 4x:00; the message argument shows the
        // actual text if the pattern fails.
        assertTrue(texts.get(0), texts.get(0).matches("4\\d:00"));
        assertEquals("[Group A, LIVE, Malmö Arena, LAT]", texts.subList(1, 5).toString());
        assertTrue(texts.get(5).matches("\\d+%"));
        assertTrue(texts.get(6).matches("\\d+ : \\d+"));
        assertEquals("SUI", texts.get(7));
        assertEquals(View.INVISIBLE, row(matches, live).findViewById(R.id.item_match_favorite).getVisibility());

        // 5005 Latvia - Sweden in 2h10m: start time, "vs", no tips yet, favourite mark; not notified
        int upcoming = position(matches, 5005);
        View row = row(matches, upcoming);
        texts = Host.texts(row);
        // The upcoming row has six texts: no LIVE and no tip percentage, and "vs" stands where the
        // live row shows the score.
        assertEquals(6, texts.size());
        assertTrue(texts.get(0), texts.get(0).matches("\\d+:\\d\\d [AP]M"));
        assertEquals("[Group A, Malmö Arena, LAT, vs, SWE]", texts.subList(1, 6).toString());
        assertEquals(R.drawable.flags_latvia, Host.drawableOf(row, R.id.match_summary_home_flag));
        assertEquals(R.drawable.flags_sweden, Host.drawableOf(row, R.id.match_summary_away_flag));
        assertEquals(R.drawable.item_match_fav_checked, Host.drawableOf(row, R.id.item_match_favorite));
        assertEquals(R.drawable.item_match_notify_normal, Host.drawableOf(row, R.id.item_match_notify));
        // 5006 Switzerland - Norway: notified through Switzerland
        assertEquals(R.drawable.item_match_notify_checked, Host.drawableOf(row(matches, position(matches, 5006)), R.id.item_match_notify));

        // The click goes through the list with the row's own item id, and the started intent
        // carries the match id as the long extra "id".
        list.performItemClick(row, upcoming, list.getItemIdAtPosition(upcoming));
        Intent started = Host.nextStarted();
        assertEquals(MatchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5005L, started.getLongExtra("id", 0));
    }

    @Test
    public void eachFilterShowsItsMatchesAndTheChoiceSurvivesARestart() throws Exception {
        MatchesActivity matches = Host.openScreen(0);
        // With no stored choice, the All filter starts checked.
        assertTrue(((ToggleButton) matches.findViewById(R.id.matches_filter_all)).isChecked());

        // Today: the matches that start today by the device's clock, which the server shares here
        List<Long> today = new ArrayList<>();
        for (Match match : ((MatchList) matches.data).getMatches())
            if (Instant.ofEpochMilli(match.getStartTime().getTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate()
                    .equals(LocalDate.now()))
                today.add(match.getMatchId());
        // A non-empty today list makes sure the today filter is really tested rather than matching
        // an empty list.
        assertFalse(today.isEmpty());
        Host.click(matches.findViewById(R.id.matches_filter_today));
        // Under the today filter only one day header remains: the current date in the full US form
        // that fullDate produces.
        assertEquals("[" + fullDate(new Date()) + "]", headers(matches).toString());
        assertEquals(today, ids(matches));

        Host.click(matches.findViewById(R.id.matches_filter_phase));
        View dropdown = matches.findViewById(R.id.matches_filter_dropdown);
        assertEquals(View.VISIBLE, dropdown.getVisibility());
        assertEquals("[Group A, Group B, Play-off]", Host.texts(dropdown).toString());
        Host.click(matches.findViewById(R.id.matches_filter_group_b));
        // Picking a phase closes the dropdown and puts the phase's name on the phase button.
        assertEquals(View.GONE, dropdown.getVisibility());
        assertEquals("Group B", ((TextView) matches.findViewById(R.id.matches_filter_phase)).getText().toString());
        assertEquals("[5007, 5008, 5009, 5010, 5011, 5012]", ids(matches).toString());

        Host.click(matches.findViewById(R.id.matches_filter_phase));
        Host.click(matches.findViewById(R.id.matches_filter_playoff));
        assertEquals("[5013, 5014, 5015, 5016, 5017, 5018]", ids(matches).toString());

        Host.click(matches.findViewById(R.id.matches_filter_favorites));
        assertEquals("[5001, 5003, 5005]", ids(matches).toString());
        // Choosing a filter stores its name under matchesFilter, which the restarted screen reads
        // back.
        assertEquals("$FAVORITES", Host.settings().getString("matchesFilter", null));

        // The restarted screen still opens on favourites, so Host.resetSettings leaves the stored
        // matchesFilter in place.
        Host.resetSettings();
        MatchesActivity restarted = Host.openScreen(0);
        assertTrue(((ToggleButton) restarted.findViewById(R.id.matches_filter_favorites)).isChecked());
        assertFalse(((ToggleButton) restarted.findViewById(R.id.matches_filter_all)).isChecked());
        assertEquals("[5001, 5003, 5005]", ids(restarted).toString());

        Host.click(restarted.findViewById(R.id.matches_filter_all));
        assertEquals(18, ids(restarted).size());
    }

    @Test
    public void aLiveMatchReloadsTheListWhenTheScreenComesBack() {
        // The activity is built through a controller rather than Host.openScreen so the test can
        // pause and resume it.
        ActivityController<MatchesActivity> controller = Robolectric.buildActivity(MatchesActivity.class,
                new Intent().putExtra("isRoot", true)).setup();
        Host.settle();
        Object loaded = controller.get().data;
        // Live match 5004 is in the list, so coming back loads the matches again: data becomes a
        // new object holding the same 18 matches.
        controller.pause().resume();
        Host.settle();
        assertNotSame(loaded, controller.get().data);
        assertEquals(18, ids(controller.get()).size());
    }

    @Test
    public void theGuessReminderShowsOnceForAnEventWithGuessing() throws Exception {
        Host.openScreen(0);
        AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(reminder.isShowing());
        assertEquals("Guess the results", shadowOf(reminder).getTitle().toString());
        // Settling after the click lets the dismissal run before isShowing is checked.
        reminder.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertFalse(reminder.isShowing());

        // After the settings are reset and the screen is opened again, the reminder does not come
        // back.
        Host.resetSettings();
        Host.openScreen(0);
        // the loading's progress dialog is the only one
        assertNotEquals("Guess the results", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    }

    /**
     * Builds a fresh view for the position with no view to reuse, so it also works for rows that
     * are not laid out on screen.
     */
    private static View row(MatchesActivity matches, int position) {
        ListView list = matches.findViewById(R.id.matches_list);
        return list.getAdapter().getView(position, null, list);
    }

    private static int position(MatchesActivity matches, long matchId) {
        // Skips headers, where getMatch is null, and fails the test when the match has no row.
        for (int i = 0; i < matches.adapter.getCount(); i++)
            if (matches.adapter.getMatch(i) != null && matches.adapter.getMatch(i).getMatchId() == matchId)
                return i;
        throw new AssertionError("no row of match " + matchId);
    }

    /**
     * Gives the ids of the match rows in adapter order, leaving headers out.
     */
    private static List<Long> ids(MatchesActivity matches) {
        List<Long> result = new ArrayList<>();
        for (int i = 0; i < matches.adapter.getCount(); i++) {
            Match match = matches.adapter.getMatch(i);
            if (match != null)
                result.add(match.getMatchId());
        }
        return result;
    }

    /**
     * Header rows are plain TextViews, so their text is read from the view that getView builds.
     */
    private static List<String> headers(MatchesActivity matches) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < matches.adapter.getCount(); i++)
            if (matches.adapter.getMatch(i) == null)
                result.add(((TextView) row(matches, i)).getText().toString());
        return result;
    }

    /**
     * Gives the full date in the US locale, with weekday and month spelled out, in the form the
     * day headers are expected to show.
     */
    private static String fullDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.FULL, Locale.US).format(date);
    }
}
