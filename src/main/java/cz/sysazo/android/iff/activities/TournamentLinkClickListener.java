package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the tournament link; the debouncing base class drops rapid repeat taps.
 */
class TournamentLinkClickListener extends DebouncingOnClickListener {
  final TournamentSelectionActivity activity;
  
  TournamentLinkClickListener(TournamentSelectionActivity_ViewBinding paramViewBinding, TournamentSelectionActivity paramTournamentSelectionActivity) {
    activity = paramTournamentSelectionActivity;
  }

  @Override
  public void doClick(View paramView) {
	activity.onClickLink(paramView);
  }
}
