/*
 * Dialog button handler that closes the favourite-teams selection screen with a slide-right exit,
 * whichever button index is passed.
 */
package cz.sysazo.android.iff.activities;

import android.content.DialogInterface;

import cz.sysazo.android.iff.R;

class FavouriteTeamsFinishClickListener implements DialogInterface.OnClickListener {

    final FavouriteTeamsSelectionActivity activity;

    FavouriteTeamsFinishClickListener(FavouriteTeamsSelectionActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        this.activity.finish();
        // Called right after finish so the custom animation replaces the default exit transition.
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

}
