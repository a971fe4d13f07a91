/*
 * Reports a tap on the notification dialog's negative button to the hosting activity, which must
 * implement NotifyDialogCallback or the cast throws ClassCastException.
 */
package cz.sysazo.android.iff.views;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    NegativeClickListener(NotifyDialogFragment notifyDialogFragment) {
        fragment = notifyDialogFragment;
    }

    final NotifyDialogFragment fragment;
    public void onClick(DialogInterface dialog, int which) {
        NotifyDialogCallback dialogCallback = (NotifyDialogCallback) fragment.getActivity();
        dialogCallback.onCancelled();
    }
}
