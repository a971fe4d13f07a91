/*
 * Hands each accepted tap on its view to the best-players activity's shooters handler; the
 * debouncing base class ignores repeat clicks fired in quick succession.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BestPlayersShootersClickListener extends DebouncingOnClickListener {

    final BestPlayersActivity activity;

    BestPlayersShootersClickListener(BestPlayersActivity_ViewBinding bestPlayersActivity_viewBinding, BestPlayersActivity bestPlayersActivity) {

        this.activity = bestPlayersActivity;
    }

    @Override
    public void doClick(View view) {

        this.activity.onClickShooters(view);
    }

}
