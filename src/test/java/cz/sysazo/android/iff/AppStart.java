package cz.sysazo.android.iff;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cz.sysazo.android.iff.activities.MainActivity;

/**
 * The app's start in its host, Robolectric (run by RobolectricMain, see README): starts the
 * replacement web service, launches MainActivity with the optional "which" extra (system property
 * "which"), builds each activity that the app starts, prints the texts of the screen it lands on
 * and writes a PNG of it to target/screenshots. System property "event" stores a current event
 * first, as an earlier choice on the tournament selection screen would have.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.startServer();
        String event = System.getProperty("event", "");
        if (!event.isEmpty()) {
            Host.chooseEvent(Integer.parseInt(event));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        String which = System.getProperty("which", "");
        if (!which.isEmpty())
            intent.putExtra("which", Integer.parseInt(which));
        Activity screen = Host.follow(Host.launch(MainActivity.class, intent));

        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (String text : Host.texts(root))
            System.out.println("  " + text.replace('\n', ' '));

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots", screen.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }
}
