package cz.sysazo.android.iff.views;

/**
 * Implemented by the activity hosting NotifyDialogFragment. Both button listeners cast
 * getActivity() to this type.
 */
public interface NotifyDialogCallback {
    /** user canceled the dialog - negative button */
    void onCancelled();

    /** user accepted the dialog - "subscribe" button */
    void subscribe(boolean subjective, boolean objective, boolean special, boolean subscribeToAll);
}
