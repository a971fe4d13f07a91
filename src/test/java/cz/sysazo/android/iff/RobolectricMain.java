package cz.sysazo.android.iff;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs a Robolectric class (AppStart by default) as a plain program: Robolectric needs JUnit as
 * its driver. It ends with System.exit, since Robolectric leaves a non-daemon thread behind.
 */
public final class RobolectricMain {
    public static void main(String[] args) throws Exception {
        String cls = args.length > 0 ? args[0] : AppStart.class.getName();
        Result r = new JUnitCore().run(Request.aClass(Class.forName(cls)));
        for (Failure f : r.getFailures())
            System.out.println("FAILED: " + f + "\n" + f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
