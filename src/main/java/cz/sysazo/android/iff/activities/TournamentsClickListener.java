package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to the tournaments action; the debouncing base class drops rapid repeat taps.
 */
class TournamentsClickListener extends DebouncingOnClickListener {
  final BaseActivityWithMenu activity;
  
  TournamentsClickListener(BaseActivityWithMenu_ViewBinding paramViewBinding, BaseActivityWithMenu paramBaseActivityWithMenu) {
    activity = paramBaseActivityWithMenu;
  }

  @Override
  public void doClick(View paramView) {
	activity.onClickTournaments(paramView);
  }
}
