package lib.res.attrs.values;

import cz.sysazo.android.iff.R;

/**
 * The attribute arrays of the okcommon views, as res/values/attrs.xml declares them.
 */
public final class Styleable {
    public static final int[] TextView = R.styleable.TextView;
    public static final int[] Button = R.styleable.Button;
    public static final int[] ScrollDrawer = R.styleable.ScrollDrawer;

    private Styleable() {
    }
}
