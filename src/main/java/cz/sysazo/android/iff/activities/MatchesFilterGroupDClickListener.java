/*
 * Routes each accepted click on its view to onClickFilter in the matches activity with that view;
 * the debouncing base class filters out rapid repeat clicks.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchesFilterGroupDClickListener extends DebouncingOnClickListener {

    final MatchesActivity activity;

    MatchesFilterGroupDClickListener(MatchesActivity_ViewBinding matchesActivity_viewBinding, MatchesActivity matchesActivity) {

        this.activity = matchesActivity;
    }

    @Override
    public void doClick(View view) {

        this.activity.onClickFilter(view);
    }

}
