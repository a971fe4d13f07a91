/*
 * Checks the side menu's Guide entry on screen 7 of event 50. The first tap shows a notice dialog
 * and stores the event id in settings. Accepting the notice starts an `ACTION_VIEW` intent for the
 * PDF content URI with read permission granted. The bytes read back through the content resolver
 * must equal the bundled asset. Later taps skip the notice, close the menu and start the same
 * intent. Once Robolectric is told to check for a matching activity, no viewer is found, nothing
 * starts and a toast is shown instead.
 */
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
import android.content.DialogInterface;
import android.content.Intent;

import java.io.InputStream;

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
 * The menu's Guide entry opens the match programme PDF that the app's own provider serves.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgrammeDocumentTest {

    /**
     * Application context used for string resources, the content resolver and the assets.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the event is chosen here; the document comes from the app's assets through its own
     * provider.
     */
    @Before
    public void eventWithGuide() throws Exception {
        Host.chooseEvent(50);
    }

    @Test
    public void guideShowsTheNoticeOnceThenOpensTheProgrammeFromTheProvider() throws Exception {
        // For event 50, screen 7 is the event guide (as `EventGuideTest` asserts), whose action
        // bar carries the menu button.
        BaseActivityWithMenu screen = Host.openScreen(7);
        Host.click(screen.findViewById(R.id.actionbar_menu_button));
        screen.findViewById(R.id.menu_guide).performClick();

        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.document_open_alert), shadowOf(notice).getMessage().toString());
        // The value is written when the notice is shown, before any button is pressed, and it
        // equals the chosen event id, 50.
        assertEquals(50, Host.settings().getInt("matchProgramPdfViewedInVersion", 0));
        Host.click(notice.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent view = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The space in the asset's file name appears unescaped in the URI's data string.
        assertEquals("content://cz.sysazo.android.iff/MATCH PROGRAMME.pdf", view.getDataString());
        assertEquals("application/pdf", view.getType());
        // The read grant is what lets an outside PDF viewer read the provider's URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the stream is left open: closing a ParcelFileDescriptor here needs java.io opened to
        // Robolectric (--add-opens), which the build does not pass
        InputStream served = app.getContentResolver().openInputStream(view.getData());
        // Both streams are read fully and compared byte for byte, so any change to how the
        // provider serves the file fails here.
        try (InputStream shipped = app.getAssets().open("MATCH PROGRAMME.pdf")) {
            assertArrayEquals(shipped.readAllBytes(), served.readAllBytes());
        }

        // later taps close the menu and open the document directly; with no PDF viewer, the toast
        Host.click(screen.findViewById(R.id.actionbar_menu_button));
        Host.click(screen.findViewById(R.id.menu_guide));
        assertFalse(screen.slider.isOpen());
        // The latest dialog is still the first notice, which shows it was not built again on the
        // second tap.
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(view.getDataString(), Host.nextStarted().getDataString());
        // Makes the shadow application refuse to start intents that no registered activity
        // resolves; nothing handles PDFs here, so the next tap's start fails.
        shadowOf(app).checkActivities(true);
        Host.click(screen.findViewById(R.id.menu_guide));
        // No intent was started, and the app shows the "no activity" toast instead.
        assertNull(Host.nextStarted());
        assertEquals(app.getString(R.string.document_open_no_activity), ShadowToast.getTextOfLatestToast());
    }
}
