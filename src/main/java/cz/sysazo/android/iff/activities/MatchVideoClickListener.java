/*
 * Debounced click handler that passes a tap straight to the given match activity's onClickVideo,
 * with the tapped view.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchVideoClickListener extends DebouncingOnClickListener {
  final MatchActivity activity;
  
  MatchVideoClickListener(MatchActivity_ViewBinding binding, MatchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
	activity.onClickVideo(view);
  }
}
