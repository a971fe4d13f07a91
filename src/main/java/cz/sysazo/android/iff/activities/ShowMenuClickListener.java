/*
 * Debounced click handler that passes a tap straight to the given activity's onShowMenu, with the
 * tapped view.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowMenuClickListener extends DebouncingOnClickListener {
  final BaseActivityWithMenu activity;
  
  ShowMenuClickListener(BaseActivityWithMenu_ViewBinding binding, BaseActivityWithMenu activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
	activity.onShowMenu(view);
  }
}
