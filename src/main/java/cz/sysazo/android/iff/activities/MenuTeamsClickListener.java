/*
 * Routes each accepted menu tap to the activity's teams handler with the tapped view, after the
 * debouncing base class filters out rapid repeats.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuTeamsClickListener extends DebouncingOnClickListener {

    final BaseActivityWithMenu activity;

    MenuTeamsClickListener(BaseActivityWithMenu_ViewBinding viewBinding, BaseActivityWithMenu activity) {

        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        this.activity.onClickTeams(view);
    }

}
