package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to the event guide action; the debouncing base class drops rapid repeat taps.
 */
class EventGuideClickListener extends DebouncingOnClickListener {
  final BaseActivityWithMenu activity;
  
  EventGuideClickListener(BaseActivityWithMenu_ViewBinding paramViewBinding, BaseActivityWithMenu paramBaseActivityWithMenu) {
    activity = paramBaseActivityWithMenu;
  }

  @Override
  public void doClick(View paramView) {
	activity.onClickEventGuide(paramView);
  }
}
