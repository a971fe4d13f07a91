/*
 * Debounced click handler that passes a tap to the matches activity's onClickFilter, the same
 * target the filter button, icon, label and text listeners use.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchesFilterViewClickListener extends DebouncingOnClickListener {
  final MatchesActivity activity;

  MatchesFilterViewClickListener(MatchesActivity_ViewBinding binding, MatchesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
	activity.onClickFilter(view);
  }
}
