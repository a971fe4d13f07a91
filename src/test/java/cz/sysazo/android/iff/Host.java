package cz.sysazo.android.iff;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.sun.net.httpserver.HttpServer;

import cz.sysazo.android.iff.activities.MainActivity;

/**
 * Robolectric's part as the app's host, for the tests and the start: the replacement web service,
 * fresh settings, building the activities that the app starts, letting background loads end, and
 * reading what the screens show.
 */
public final class Host {

    private static HttpServer webService;

    private Host() {
    }

    /**
     * Starts the server of stubs/ once per JVM and points the app at it (setting "iff.server").
     */
    public static synchronized void startServer() throws Exception {
        if (webService == null) {
            webService = server.StatsServer.start(0);
            System.setProperty("iff.server", "http://127.0.0.1:" + webService.getAddress().getPort());
        }
    }

    /**
     * Forgets the settings singleton, so that each test reads the settings of its own fresh
     * application.
     */
    public static void resetSettings() throws Exception {
        Field instance = AppSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * @return the app's "settings" preferences, which AppSettings reads once and then keeps
     */
    public static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Stores the current event, as a choice on the tournament selection would, between fresh
     * settings. Other keys are committed to settings() before, so that the app reads them too.
     */
    public static void chooseEvent(int eventId) throws Exception {
        resetSettings();
        settings().edit().putInt("eventId", eventId).commit();
        resetSettings();
    }

    /**
     * Lets the app's background tasks end and runs what they post to the main looper, with the
     * clock moving on 100 ms a step, for a second at least (so that animations end), until all is
     * quiet.
     */
    public static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int quiet = 0;
        for (int i = 0; i < 200 && (quiet < 3 || i < 10); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
            // a pool thread that has taken a task but not begun it looks idle: give it time
            try {
                Thread.sleep(busy ? 20 : 5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * settle(), again until the condition holds (10 s at most): under load a pool thread that has
     * taken a task but not yet started it looks idle to settle, which then returns early.
     */
    public static void settleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        do
            settle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /**
     * Taps the view and lets what it starts run. Settling also runs ButterKnife's re-enabling of
     * clicks, which it posts after each click: without it, later taps are ignored.
     */
    public static void click(View view) {
        view.performClick();
        settle();
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return launch(cls, intent, true);
    }

    private static <T extends Activity> T launch(Class<T> cls, Intent intent, boolean taskRoot) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        shadowOf(controller.get()).setIsTaskRoot(taskRoot);
        controller.setup();
        settle();
        return controller.get();
    }

    /**
     * Launches MainActivity with the extra "which", as the menu does, and follows it to the screen
     * it opens.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openScreen(int which) throws ClassNotFoundException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("which", which);
        return (T) follow(launch(MainActivity.class, intent));
    }

    /**
     * @return the intent the app started last since the previous call, or null
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds each activity that the app starts, in turn, as the system would, and returns the
     * last one; intents for other apps are printed.
     */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity current) throws ClassNotFoundException {
        Intent next;
        while ((next = nextStarted()) != null) {
            if (next.getComponent() == null) {
                System.out.println("started outside the app: " + next);
                continue;
            }
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // started from the app, it joins the app's task instead of being its root
            current = launch(cls, next, false);
        }
        return current;
    }

    /**
     * @return the texts of the visible text views under the view, in layout order
     */
    public static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        collect(view, result);
        return result;
    }

    /**
     * @return the text of the activity's text view with the id
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * @return the texts of the activity's text views with the ids, in that order
     */
    public static List<String> texts(Activity activity, int... ids) {
        List<String> result = new ArrayList<>();
        for (int id : ids)
            result.add(text(activity, id));
        return result;
    }

    /**
     * @return the resource id that the image view's drawable was created from
     */
    public static int drawableOf(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * @return the same for the image view with the id under the view
     */
    public static int drawableOf(View view, int id) {
        return drawableOf(view.findViewById(id));
    }

    private static void collect(View view, List<String> result) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            result.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), result);
    }
}
