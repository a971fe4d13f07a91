/*
 * Sends each accepted tap on its view to MatchesActivity.onClickFilter with the tapped view; the
 * debouncing base class drops repeat clicks fired in quick succession.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchesFilterGroupBClickListener extends DebouncingOnClickListener {

    final MatchesActivity activity;

    MatchesFilterGroupBClickListener(MatchesActivity_ViewBinding matchesActivity_viewBinding, MatchesActivity matchesActivity) {

        this.activity = matchesActivity;
    }

    @Override
    public void doClick(View view) {

        this.activity.onClickFilter(view);
    }

}
