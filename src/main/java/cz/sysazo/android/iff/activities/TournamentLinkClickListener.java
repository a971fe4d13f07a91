/*
 * Debounced click handler that passes a tap straight to the tournament selection activity's
 * onClickLink, with the tapped view.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TournamentLinkClickListener extends DebouncingOnClickListener {
  final TournamentSelectionActivity activity;
  
  TournamentLinkClickListener(TournamentSelectionActivity_ViewBinding binding, TournamentSelectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
	activity.onClickLink(view);
  }
}
