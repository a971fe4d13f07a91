/*
 * When notified of a close, starts TournamentSelectionActivity with a plain intent that carries no
 * extras or flags.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;

import cz.sysazo.android.okcommon.views.OnClosedListener;

class TournamentSelectionOpener implements OnClosedListener {
	final BaseActivityWithMenu activity;

	TournamentSelectionOpener(BaseActivityWithMenu activity) {
		this.activity = activity;
	}

	@Override
	public void onClosed() {
		activity.startActivity(new Intent(activity, TournamentSelectionActivity.class));
	}
}
