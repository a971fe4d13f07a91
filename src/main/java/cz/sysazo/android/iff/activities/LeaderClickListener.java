/*
 * Debounced click handler that passes a tap straight to the given activity's onClickLeader, with
 * the tapped view as its argument.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeaderClickListener extends DebouncingOnClickListener {
  final BaseActivityWithMenu activity;
  
  LeaderClickListener(BaseActivityWithMenu_ViewBinding binding, BaseActivityWithMenu activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
	activity.onClickLeader(view);
  }
}
