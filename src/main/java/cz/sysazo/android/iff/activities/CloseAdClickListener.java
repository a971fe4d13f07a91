/*
 * Finishes the given activity when clicked, with no enter animation for the screen underneath and
 * R.anim.shrink_x as the exit.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import cz.sysazo.android.iff.R;

class CloseAdClickListener implements View.OnClickListener {
    final LeaderboardAdActivity activity;

    CloseAdClickListener(LeaderboardAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.shrink_x);
    }
}
