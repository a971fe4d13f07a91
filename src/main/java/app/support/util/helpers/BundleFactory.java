package app.support.util.helpers;

import android.os.Bundle;

/**
 * Small builders of the bundles and texts the app passes around.
 */
public final class BundleFactory {

    private BundleFactory() {
    }

    public static StringBuilder stringBuilderOf(String start) {
        return new StringBuilder(start);
    }

    /**
     * @return a bundle holding the one string value
     */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
