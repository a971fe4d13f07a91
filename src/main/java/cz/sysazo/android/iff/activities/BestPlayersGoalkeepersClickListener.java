/*
 * Forwards taps on its view to the best-players activity's goalkeepers handler, passing the tapped
 * view; the debouncing base class drops repeat clicks fired in quick succession.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BestPlayersGoalkeepersClickListener extends DebouncingOnClickListener {

    final BestPlayersActivity activity;

    BestPlayersGoalkeepersClickListener(BestPlayersActivity_ViewBinding bestPlayersActivity_viewBinding, final BestPlayersActivity bestPlayersActivity) {

        this.activity = bestPlayersActivity;
    }

    @Override
    public void doClick(View view) {

        this.activity.onClickGoalkeepers(view);
    }


}
