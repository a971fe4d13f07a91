/*
 * Passes taps on the YouTube link view through the debouncing base class to onClickLink, which
 * opens the URL stored in the view's tag.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoutubeLinkListener extends DebouncingOnClickListener {
    final TournamentSelectionActivity activity;

    YoutubeLinkListener(TournamentSelectionActivity_ViewBinding binding, TournamentSelectionActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClickLink(v);
    }
}
