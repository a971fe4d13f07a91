/*
 * Calls the player activity's flag handler with the tapped view for each click that the debouncing
 * base class accepts, skipping rapid repeats.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerFlagClickListener extends DebouncingOnClickListener {

    final PlayerActivity activity;

    PlayerFlagClickListener(PlayerActivity_ViewBinding viewBinding, PlayerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        this.activity.onClickFlag(view);
    }

}
