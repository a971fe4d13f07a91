package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Also forwards to onDivClick; the debouncing base class drops rapid repeat taps.
 */
class MenuDivTouchListener extends DebouncingOnClickListener {
  final BaseActivityWithMenu activity;
  
  MenuDivTouchListener(BaseActivityWithMenu_ViewBinding paramViewBinding, BaseActivityWithMenu paramBaseActivityWithMenu) {
    activity = paramBaseActivityWithMenu;
  }

  @Override
  public void doClick(View paramView) {
	activity.onDivClick(paramView);
  }
}
