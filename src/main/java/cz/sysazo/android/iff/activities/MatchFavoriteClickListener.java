/*
 * Debounced click handler that passes a tap straight to the given match activity's
 * onClickFavorite, with the tapped view.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchFavoriteClickListener extends DebouncingOnClickListener {
  final MatchActivity activity;
  
  MatchFavoriteClickListener(MatchActivity_ViewBinding binding, MatchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
	activity.onClickFavorite(view);
  }
}
