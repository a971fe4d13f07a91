package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.Tipster;
import cz.sysazo.android.iff.data.TipsterList;

/**
 * The leaderboard of the guessing game. A guess is refused by tips.php once its match has
 * started, and results come an hour after the start on the server's clock, so a test can't score
 * guesses of its own: the app takes the identity of "dev-petr", whose guesses the server's data
 * seeds (stubs/server/data.txt), storing it where AccountProvider keeps the md_id: 6th of 6. The
 * screen is short, so the user's neighbourhood comes below a separator.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h320dp")
public class LeaderboardTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void userWithGuesses() throws Exception {
        Host.startServer();
        app.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("md_id", "dev-petr").commit();
        Host.chooseEvent(50);
    }

    /** The board's rows as the user reads them: a name each, "---" for the separator, the footer. */
    private static List<String> board(LeaderboardActivity screen) {
        ViewGroup content = screen.findViewById(R.id.leaderboard_content);
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < content.getChildCount(); i++) {
            View row = content.getChildAt(i);
            TextView name = row.findViewById(R.id.leaderboard_name);
            rows.add(name != null ? name.getText().toString() : row.getId() == R.id.leaderboard_info ? Host.texts(row).get(0) : "---");
        }
        return rows;
    }

    /** The names the rows show: "User" for a tipster without one (the user's own is named). */
    private static List<String> names(Tipster[] tipsters) {
        List<String> names = new ArrayList<>();
        for (Tipster t : tipsters)
            names.add(t.getName() != null ? t.getName() : "User");
        return names;
    }

    @Test
    public void boardShowsTopNeighbourhoodAndPlaceThenDetailRenameAndAdOnce() throws Exception {
        Host.launch(MainActivity.class, new Intent(app, MainActivity.class).putExtra("which", 6));
        LeaderboardActivity screen = Host.launch(LeaderboardActivity.class, Host.nextStarted());

        // the ad first, once in eight hours; a tap closes it
        LeaderboardAdActivity ad = Host.launch(LeaderboardAdActivity.class, Host.nextStarted());
        assertTrue(((ImageView) ad.findViewById(R.id.leaderboard_ad)).getDrawable() != null);
        Host.click(ad.findViewById(R.id.leaderboard_ad));
        assertTrue(ad.isFinishing());

        // top rows that fit, the separator, the user's neighbourhood, the footer: as the server
        // ranks the stored guesses (other tests may have added tipsters without points below)
        TipsterList ranking = TipsterList.fetch(null, 1001, 2026, "dev-petr", 30, 2);
        List<String> rows = board(screen);
        int gray = rows.indexOf("---");
        assertEquals(names(ranking.getTopN()).subList(0, gray), rows.subList(0, gray));
        assertEquals(names(ranking.getTipsterByMdId()), rows.subList(gray + 1, rows.size() - 1));
        assertEquals(List.of("User", "Mika", "Petr"), rows.subList(gray + 1, gray + 4));
        assertEquals("You are currently on the 6th place\nfrom " + ranking.getTipstersCount() + " contestants.",
                rows.get(rows.size() - 1));

        // a tap on a row shows its scoring detail
        Host.click(((ViewGroup) screen.findViewById(R.id.leaderboard_content)).getChildAt(rows.indexOf("Mika") + 1));
        AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Mika", shadowOf(detail).getTitle().toString());
        String text = ((TextView) shadowOf(detail).getView()).getText().toString();
        assertTrue(text, text.startsWith("Mika is currently ranked on 4th place with 2 points"));
        assertTrue(text, text.contains("0x correct result guesses") && text.contains("0x correct goal difference guesses")
                && text.contains("2x winner of the match guesses"));
        detail.dismiss();

        // the edit button of the user's own row opens the editor; Done renames and reloads
        Host.click(screen.findViewById(R.id.leaderboard_edit_btn));
        EditText editor = screen.findViewById(R.id.leaderboard_edit);
        assertEquals(View.VISIBLE, editor.getVisibility());
        assertEquals("Petr", editor.getText().toString());
        editor.setText("Petr N.");
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.settle();
        assertEquals("Name changed", ShadowToast.getTextOfLatestToast());
        rows = board(screen);
        assertEquals("Petr N.", rows.get(rows.indexOf("Mika") + 1));

        // no second ad within eight hours
        Host.launch(LeaderboardActivity.class, new Intent(app, LeaderboardActivity.class));
        assertNull(Host.nextStarted());
    }
}
