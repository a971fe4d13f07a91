/*
 * Dialog button handler that calls the match activity's onClickNotify with the view stored at
 * construction, as if that view had been tapped again.
 */
package cz.sysazo.android.iff.activities;

import android.content.DialogInterface;
import android.view.View;

class NotifyDialogClickListener implements DialogInterface.OnClickListener {
	final MatchActivity activity;
	final View view;

	NotifyDialogClickListener(MatchActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface di, int id) {
		activity.onClickNotify(view);
	}
}
