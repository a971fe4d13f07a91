package cz.sysazo.android.iff.views;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    NegativeClickListener(NotifyDialogFragment notifyDialogFragment) {
        dialog = notifyDialogFragment;
    }

    final NotifyDialogFragment dialog;
    public void onClick(DialogInterface dialog1, int which) {
        // The host activity must implement NotifyDialogCallback, or this cast throws
        // ClassCastException.
        NotifyDialogCallback dialogCallback = (NotifyDialogCallback) dialog.getActivity();
        dialogCallback.onCancelled();
    }
}
