/*
 * Debounced click listener that forwards taps on the transportation button to
 * EventGuideActivity.onClickTransportationButton, so that near-simultaneous taps give one call.
 */
package cz.sysazo.android.iff.activities.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventGuideTransportListener extends DebouncingOnClickListener {
  final EventGuideActivity target;

  EventGuideTransportListener(EventGuideActivity_ViewBinding binding, EventGuideActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickTransportationButton(view);
  }
}
