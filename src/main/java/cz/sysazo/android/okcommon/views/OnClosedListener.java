package cz.sysazo.android.okcommon.views;

/**
 * Called by SliderView when the front view reaches offset 0 after closeAndNotify.
 */
public interface OnClosedListener {

    void onClosed();
    
}
