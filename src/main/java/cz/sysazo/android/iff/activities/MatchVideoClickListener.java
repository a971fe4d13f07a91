package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to the video action; the debouncing base class drops rapid repeat taps.
 */
class MatchVideoClickListener extends DebouncingOnClickListener {
  final MatchActivity activity;
  
  MatchVideoClickListener(MatchActivity_ViewBinding paramViewBinding, MatchActivity paramMatchActivity) {
    activity = paramMatchActivity;
  }

  @Override
  public void doClick(View paramView) {
	activity.onClickVideo(paramView);
  }
}
