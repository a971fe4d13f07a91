/*
 * Debounced click handler that passes a tap straight to the given match activity's onClickGuess,
 * with the tapped view.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchGuessClickListener extends DebouncingOnClickListener {
  final MatchActivity activity;
  
  MatchGuessClickListener(MatchActivity_ViewBinding binding, MatchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
	activity.onClickGuess(view);
  }
}
