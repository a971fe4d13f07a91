/*
 * Debounced click handler that passes a tap straight to the matches activity's onClickPhaseFilter,
 * with the tapped view.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchesPhaseFilterClickListener extends DebouncingOnClickListener {
  final MatchesActivity activity;
  
  MatchesPhaseFilterClickListener(MatchesActivity_ViewBinding binding, MatchesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
	activity.onClickPhaseFilter(view);
  }
}
