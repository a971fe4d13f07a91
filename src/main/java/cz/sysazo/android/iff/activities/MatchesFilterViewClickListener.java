package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the filter view; the debouncing base class drops rapid repeat taps.
 */
class MatchesFilterViewClickListener extends DebouncingOnClickListener {
  final MatchesActivity activity;

  MatchesFilterViewClickListener(MatchesActivity_ViewBinding paramViewBinding, MatchesActivity paramMatchesActivity) {
    activity = paramMatchesActivity;
  }

  @Override
  public void doClick(View paramView) {
	activity.onClickFilter(paramView);
  }
}
