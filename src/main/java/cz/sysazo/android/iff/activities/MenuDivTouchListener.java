/*
 * Debounced click handler that passes a tap straight to the given activity's onDivClick, the same
 * target MenuDivClickListener uses.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuDivTouchListener extends DebouncingOnClickListener {
  final BaseActivityWithMenu activity;
  
  MenuDivTouchListener(BaseActivityWithMenu_ViewBinding binding, BaseActivityWithMenu activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
	activity.onDivClick(view);
  }
}
