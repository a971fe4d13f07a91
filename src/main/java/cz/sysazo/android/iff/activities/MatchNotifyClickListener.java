/*
 * Debounced click handler that passes a tap straight to the given match activity's onClickNotify,
 * with the tapped view.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchNotifyClickListener extends DebouncingOnClickListener {
  final MatchActivity activity;
  
  MatchNotifyClickListener(MatchActivity_ViewBinding binding, MatchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
	activity.onClickNotify(view);
  }
}
