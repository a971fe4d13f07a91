package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the menu div; the debouncing base class drops rapid repeat taps.
 */
class MenuDivClickListener extends DebouncingOnClickListener {
  final BaseActivityWithMenu activity;
  
  MenuDivClickListener(BaseActivityWithMenu_ViewBinding paramViewBinding, BaseActivityWithMenu paramBaseActivityWithMenu) {
    activity = paramBaseActivityWithMenu;
  }

  @Override
  public void doClick(View paramView) {
	activity.onDivClick(paramView);
  }
}
