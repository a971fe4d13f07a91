/*
 * Dialog button handler that calls TeamActivity.onClickNotify again with the view captured when
 * the dialog was built; the button index is ignored, so any button it is set on triggers it.
 */
package cz.sysazo.android.iff.activities;

import android.content.DialogInterface;
import android.view.View;

class TeamNotifyDialogListener implements DialogInterface.OnClickListener {

    final TeamActivity activity;
    final View view;

    TeamNotifyDialogListener(TeamActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onClickNotify(this.view);
    }
}
