/*
 * When notified of a close, starts MainActivity with the stored which value as an extra. CLEAR_TOP
 * finishes any activities above an existing MainActivity in the task rather than stacking a new
 * one.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;

import cz.sysazo.android.okcommon.views.OnClosedListener;

class MainActivityOpener implements OnClosedListener {
	final BaseActivityWithMenu activity;
	final int which;

	MainActivityOpener(BaseActivityWithMenu activity, int which) {
		this.activity = activity;
		this.which = which;
	}

	@Override
	public void onClosed() {
		activity.startActivity(new Intent(activity, MainActivity.class).putExtra("which", which).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
}
