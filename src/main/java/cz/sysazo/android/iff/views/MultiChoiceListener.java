/*
 * Copies each checkbox toggle of the notification dialog into the selections array that the dialog
 * shares with PositiveClickListener, which reads it on Subscribe.
 */
package cz.sysazo.android.iff.views;

import android.content.DialogInterface;

class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    MultiChoiceListener(NotifyDialogFragment notifyDialogFragment, boolean[] selectedItems) {
        selections = selectedItems;
    }

    final boolean[] selections;

    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        selections[which] = isChecked;
    }
}
