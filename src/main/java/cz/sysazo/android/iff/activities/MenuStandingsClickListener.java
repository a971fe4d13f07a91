/*
 * Sends debounced menu taps to the activity's standings handler, passing the tapped view along;
 * quick repeat clicks are dropped by the base class.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuStandingsClickListener extends DebouncingOnClickListener {

    final BaseActivityWithMenu activity;

    MenuStandingsClickListener(BaseActivityWithMenu_ViewBinding viewBinding, BaseActivityWithMenu activity) {

        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        this.activity.onClickStandings(view);
    }

}
