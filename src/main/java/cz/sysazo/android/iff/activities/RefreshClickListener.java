/*
 * Debounced click handler that passes a tap straight to the data activity's onClickRefresh, with
 * the tapped view.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefreshClickListener extends DebouncingOnClickListener {
  final BaseActivityWithData activity;
  
  RefreshClickListener(BaseActivityWithData_ViewBinding binding, BaseActivityWithData activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
	activity.onClickRefresh(view);
  }
}
