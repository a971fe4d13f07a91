/*
 * Debounced handler from ButterKnife that forwards each accepted tournament click to
 * TournamentSelectionActivity.onClickTournament with the clicked view.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TournamentClickListener extends DebouncingOnClickListener {
    final TournamentSelectionActivity activity;

    TournamentClickListener(TournamentSelectionActivity_ViewBinding binding, TournamentSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickTournament(view);
    }
}
