/*
 * Passes taps on the Flickr link view through the debouncing base class to onClickLink of the
 * selection activity, which opens the view's tagged URL.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlickrLinkListener extends DebouncingOnClickListener {
    final TournamentSelectionActivity activity;

    FlickrLinkListener(TournamentSelectionActivity_ViewBinding binding, TournamentSelectionActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClickLink(v);
    }
}
