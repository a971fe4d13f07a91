/*
 * Debounced click handler that passes a tap straight to the given match activity's onClickEvents,
 * with the tapped view.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchEventsClickListener extends DebouncingOnClickListener {
  final MatchActivity activity;
  
  MatchEventsClickListener(MatchActivity_ViewBinding binding, MatchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
	activity.onClickEvents(view);
  }
}
