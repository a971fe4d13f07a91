/*
 * A debounced click listener that forwards a click on its view to the target
 * TournamentSelectionActivity's onClickTournament.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TournamentSelectionClickListener extends DebouncingOnClickListener {
    final TournamentSelectionActivity activity;

    TournamentSelectionClickListener(TournamentSelectionActivity_ViewBinding viewBinding, TournamentSelectionActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener calls doClick only for clicks it does not drop as repeats.
        this.activity.onClickTournament(v);
    }
}
