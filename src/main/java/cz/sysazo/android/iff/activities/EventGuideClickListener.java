/*
 * Debounced click handler that passes a tap straight to the given activity's onClickEventGuide,
 * handing over the tapped view unchanged.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventGuideClickListener extends DebouncingOnClickListener {
  final BaseActivityWithMenu activity;
  
  EventGuideClickListener(BaseActivityWithMenu_ViewBinding binding, BaseActivityWithMenu activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
	activity.onClickEventGuide(view);
  }
}
