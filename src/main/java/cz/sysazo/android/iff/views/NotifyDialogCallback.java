package cz.sysazo.android.iff.views;

/**
 * Implemented by the activity hosting NotifyDialogFragment. Both button listeners cast
 * getActivity() to this type.
 */
public interface NotifyDialogCallback {
    /** user canceled the dialog - negative button */
    void onCancelled();

    /** user accepted the dialog - "subscribe" button */
    void subscribe(boolean startOfMatch, boolean action, boolean endOfMatch, boolean teamsDecided);
}
