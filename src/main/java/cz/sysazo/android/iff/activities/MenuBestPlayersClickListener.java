/*
 * Menu click handler that calls the activity's best-players handler with the tapped view, after
 * the debouncing base class drops rapid repeat clicks.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuBestPlayersClickListener extends DebouncingOnClickListener {

    final BaseActivityWithMenu activity;

    MenuBestPlayersClickListener(BaseActivityWithMenu_ViewBinding viewBinding, BaseActivityWithMenu activity) {

        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        this.activity.onClickBestPlayers(view);
    }

}
