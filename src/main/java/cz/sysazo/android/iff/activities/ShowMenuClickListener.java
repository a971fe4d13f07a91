package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps that open the menu; the debouncing base class drops rapid repeat taps.
 */
class ShowMenuClickListener extends DebouncingOnClickListener {
  final BaseActivityWithMenu activity;
  
  ShowMenuClickListener(BaseActivityWithMenu_ViewBinding paramViewBinding, BaseActivityWithMenu paramBaseActivityWithMenu) {
    activity = paramBaseActivityWithMenu;
  }

  @Override
  public void doClick(View paramView) {
	activity.onShowMenu(paramView);
  }
}
