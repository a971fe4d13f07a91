package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.io.InputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

/**
 * J20: the menu's Guide entry opens the match programme PDF that the app's own provider serves.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgrammeDocumentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void eventWithGuide() throws Exception {
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt("eventId", 50).commit();
        Host.resetSettings();
    }

    /**
     * Lets the menu slide to its end (up to 750 ms), which Host.settle's quiet steps may cut short.
     */
    private static void slide() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void guideShowsTheNoticeOnceThenOpensTheProgrammeFromTheProvider() throws Exception {
        BaseActivityWithMenu screen = (BaseActivityWithMenu) Host.follow(
                Host.launch(MainActivity.class, new Intent(app, MainActivity.class).putExtra("which", 7)));
        screen.findViewById(R.id.actionbar_menu_button).performClick();
        slide();
        screen.findViewById(R.id.menu_guide).performClick();

        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.document_open_alert), shadowOf(notice).getMessage().toString());
        assertEquals(50, app.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("matchProgramPdfViewedInVersion", 0));
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        slide();
        Intent view = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://cz.sysazo.android.iff/MATCH PROGRAMME.pdf", view.getDataString());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the stream is left open: closing a ParcelFileDescriptor here needs java.io opened to
        // Robolectric (--add-opens), which the build does not pass
        InputStream served = app.getContentResolver().openInputStream(view.getData());
        try (InputStream shipped = app.getAssets().open("MATCH PROGRAMME.pdf")) {
            assertArrayEquals(shipped.readAllBytes(), served.readAllBytes());
        }

        // later taps close the menu and open the document directly; with no PDF viewer, the toast
        screen.findViewById(R.id.actionbar_menu_button).performClick();
        slide();
        screen.findViewById(R.id.menu_guide).performClick();
        slide();
        assertFalse(screen.slider.isOpen());
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(view.getDataString(), Host.nextStarted().getDataString());
        shadowOf(app).checkActivities(true);
        screen.findViewById(R.id.menu_guide).performClick();
        slide();
        assertNull(Host.nextStarted());
        assertEquals(app.getString(R.string.document_open_no_activity), ShadowToast.getTextOfLatestToast());
    }
}
