/*
 * Forwards a debounced click to FavouriteTeamsSelectionActivity.onClickOK with the tapped view;
 * the binding argument is not stored.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OkClickListener extends DebouncingOnClickListener {
    final FavouriteTeamsSelectionActivity activity;

    OkClickListener(FavouriteTeamsSelectionActivity_ViewBinding binding, FavouriteTeamsSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickOK(view);
    }
}
