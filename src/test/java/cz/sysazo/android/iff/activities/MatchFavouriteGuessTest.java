/*
 * Drives MatchActivity against the stub server, clicking its favourite, notify and guess controls,
 * then checks the toasts, dialogs, drawables and stored settings that result. Each test opens its
 * match through MatchDetailTest.open with an event and a match id. It then reads Host.settings()
 * to see what the screen wrote, such as favMatches.5005, notifyMatches.5005 or guess.5005.
 * Subscribing and sending a guess answer off the main thread, so those steps call Host.settleUntil
 * on the expected toast before asserting.
 */
package cz.sysazo.android.iff.activities;

import static cz.sysazo.android.iff.activities.MatchDetailTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

/**
 * The favourite and notify buttons of the match screen and guessing, against
 * the server of stubs/: in event 50, 5005 is a later group match of two known teams, 5013 a
 * semi-final of teams not decided yet, 5001 has ended 7:4.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchFavouriteGuessTest {

    @Before
    public void server() throws Exception {
        // Every test opens screens that load from the server, so it has to be running before open
        // is called.
        Host.startServer();
    }

    /** The star asks for push notifications, the bell subscribes the chosen kinds and unsubscribes. */
    @Test
    public void favouriteOffersNotificationsAndTheBellSubscribesAndUnsubscribes() throws Exception {
        MatchActivity match = open(50, 5005);
        // The star starts unchecked, and one click both stores favMatches.5005 as 1 and switches
        // the drawable to the checked one.
        assertEquals(R.drawable.item_match_fav_normal, Host.drawableOf(match.findViewById(R.id.match_favorite)));
        Host.click(match.findViewById(R.id.match_favorite));
        assertEquals("The match was added to your favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Host.settings().getInt("favMatches.5005", -1));
        assertEquals(R.drawable.item_match_fav_checked, Host.drawableOf(match.findViewById(R.id.match_favorite)));

        // Marking a favourite leaves a question dialog open, and only its positive button leads on
        // to the list of notification kinds.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to receive match push notifications?", shadowOf(ask).getMessage());
        Host.click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        AlertDialog kinds = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, kinds.getListView().getCount());
        assertEquals("Start of the match", kinds.getListView().getItemAtPosition(0));
        // Only the first kind is clicked, yet 1 | 4 = 5 is stored below, so the saved bits also
        // hold a kind that this test did not click.
        shadowOf(kinds).clickOnItem(0);
        Host.click(kinds.getButton(AlertDialog.BUTTON_POSITIVE));
        // Subscribing goes through the server, so the test waits for the toast before it reads the
        // stored bits.
        Host.settleUntil(() -> ShadowToast.showedToast("Notifications subscribed"));
        assertEquals("Notifications subscribed", ShadowToast.getTextOfLatestToast());
        assertEquals(1 | 4, Host.settings().getInt("notifyMatches.5005", -1)); // start and end of the match
        assertEquals(R.drawable.item_match_notify_checked, Host.drawableOf(match.findViewById(R.id.match_notify)));

        // A click on the checked bell unsubscribes without a dialog, and the stored value drops to
        // 0 rather than being removed, so the -1 default never shows.
        Host.click(match.findViewById(R.id.match_notify));
        Host.settleUntil(() -> ShadowToast.showedToast("Notifications unsubscribed"));
        assertEquals("Notifications unsubscribed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Host.settings().getInt("notifyMatches.5005", -1));
        assertEquals(R.drawable.item_match_notify_normal, Host.drawableOf(match.findViewById(R.id.match_notify)));

        // The choices depend on the match: the undecided semi-final 5013 lists four kinds where
        // 5005 listed three, and the ended match 5001 gets a message instead of a list.
        Host.click(open(50, 5013).findViewById(R.id.match_notify));
        assertEquals(4, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        Host.click(open(50, 5001).findViewById(R.id.match_notify));
        assertEquals("This match has already ended.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** A guess is sent only when both fields are filled, then stored, shown and shareable. */
    @Test
    public void guessIsSentStoredAndShared() throws Exception {
        MatchActivity match = open(50, 5005);
        Host.click(match.findViewById(R.id.match_tab_guess));
        assertEquals(View.VISIBLE, match.findViewById(R.id.match_tab_guess_frame).getVisibility());
        // The home tip mark stays hidden until a guess has been sent.
        assertEquals(View.INVISIBLE, match.findViewById(R.id.match_summary_home_tip).getVisibility());

        ((EditText) match.findViewById(R.id.match_guess_home_score)).setText("3");
        // With only the home score filled nothing is sent, so no toast has appeared yet.
        Host.click(match.findViewById(R.id.match_guess_ok_btn));
        assertNull(ShadowToast.getTextOfLatestToast());

        ((EditText) match.findViewById(R.id.match_guess_away_score)).setText("1");
        Host.click(match.findViewById(R.id.match_guess_ok_btn));
        Host.settleUntil(() -> ShadowToast.showedToast("Guess sent"));
        assertEquals("Guess sent", ShadowToast.getTextOfLatestToast());
        // The guess is stored as the event id, a colon, then the home and away scores: event 50
        // with 3:1 gives "50:3,1".
        assertEquals("50:3,1", Host.settings().getString("guess.5005", null));
        assertEquals(View.VISIBLE, match.findViewById(R.id.match_summary_home_tip).getVisibility());
        // Fan counts and percentages come from the server, so only the shape of the sentence is
        // matched.
        assertTrue(Host.text(match, R.id.match_guess_stats).matches("\\d+ fans guessed: \\d+% Latvia, \\d+% Sweden"));

        Host.click(match.findViewById(R.id.match_guess_share_btn));
        // Sharing starts an ACTION_SEND intent whose text holds the teams, the score and a
        // share.php link for the match.
        Intent share = Host.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Latvia - Sweden 3:1.")
                && share.getStringExtra(Intent.EXTRA_TEXT).contains("share.php?m=5005&t=1&s=3:1"));

        // Match 5214 of event 52 opens with its guess tab disabled.
        assertFalse(open(52, 5214).findViewById(R.id.match_tab_guess).isEnabled());
    }

    /** A tie is refused where the match may not end in a draw (an exhibition game of event 51). */
    @Test
    public void drawWhereTheMatchAllowsNoneIsRefused() throws Exception {
        MatchActivity match = open(51, 5119);
        Host.click(match.findViewById(R.id.match_tab_guess));
        ((EditText) match.findViewById(R.id.match_guess_home_score)).setText("2");
        ((EditText) match.findViewById(R.id.match_guess_away_score)).setText("2");
        Host.click(match.findViewById(R.id.match_guess_ok_btn));
        // A tied guess on exhibition match 5119 brings a dialog instead of a send, and nothing is
        // stored under guess.5119.
        assertEquals("This match can not end with a tie. Tap OK and guess the winner.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(Host.settings().getString("guess.5119", null));
    }

    /** After the match the panel tells the points the stored guess earned. */
    @Test
    public void endedMatchShowsThePointsOfTheGuess() throws Exception {
        // The guess is written straight into the settings, in the form the sending test reads
        // back, so no sending is needed; 6:3 against the final 7:4 is expected to earn 2 points.
        Host.settings().edit().putString("guess.5001", "50:6,3").commit();
        MatchActivity match = open(50, 5001);
        Host.click(match.findViewById(R.id.match_tab_guess));
        assertEquals("Your guess earned 2 points.", Host.text(match, R.id.match_guess_result));
        // Once the match is over the score fields are disabled and the OK button hidden, so the
        // stored guess can't be changed.
        assertFalse(match.findViewById(R.id.match_guess_home_score).isEnabled());
        assertEquals(View.INVISIBLE, match.findViewById(R.id.match_guess_ok_btn).getVisibility());
    }
}
