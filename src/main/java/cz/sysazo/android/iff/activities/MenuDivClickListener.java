/*
 * Debounced click handler that passes a tap straight to the given activity's onDivClick, with the
 * tapped view.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuDivClickListener extends DebouncingOnClickListener {
  final BaseActivityWithMenu activity;
  
  MenuDivClickListener(BaseActivityWithMenu_ViewBinding binding, BaseActivityWithMenu activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
	activity.onDivClick(view);
  }
}
