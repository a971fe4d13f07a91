/*
 * A debounced click listener that hands each accepted click to the target
 * TournamentSelectionActivity's onClickTournament.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TournamentSelectionTapListener extends DebouncingOnClickListener {
    final TournamentSelectionActivity activity;

    TournamentSelectionTapListener(TournamentSelectionActivity_ViewBinding viewBinding, TournamentSelectionActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(View v) {
        // Runs only for clicks that DebouncingOnClickListener has not dropped as repeats.
        this.activity.onClickTournament(v);
    }
}
