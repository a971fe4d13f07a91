/*
 * Debounced click listener that forwards taps on the tickets button to
 * EventGuideActivity.onClickTicketsButton, so that near-simultaneous taps give a single call.
 */
package cz.sysazo.android.iff.activities.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventGuideTicketsListener extends DebouncingOnClickListener {
  final EventGuideActivity target;

  EventGuideTicketsListener(EventGuideActivity_ViewBinding binding, EventGuideActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickTicketsButton(view);
  }
}
