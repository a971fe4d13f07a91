/*
 * Forwards each accepted menu tap to the activity's matches handler with the tapped view; the
 * debouncing base class drops clicks fired in quick succession.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuMatchesClickListener extends DebouncingOnClickListener {

    final BaseActivityWithMenu activity;

    MenuMatchesClickListener(BaseActivityWithMenu_ViewBinding viewBinding, BaseActivityWithMenu activity) {

        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        this.activity.onClickMatches(view);
    }

}
