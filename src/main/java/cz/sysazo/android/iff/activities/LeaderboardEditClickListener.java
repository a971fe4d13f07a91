/*
 * Forwards a click on the user's edit button to LeaderboardActivity.showEditor.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

class LeaderboardEditClickListener implements View.OnClickListener {

    final LeaderboardActivity activity;

    LeaderboardEditClickListener(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showEditor();
    }
}
