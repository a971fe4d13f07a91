/*
 * Debounced click listener that forwards venues button taps to
 * EventGuideActivity.onClickVenuesButton, so that near-simultaneous taps give one call.
 */
package cz.sysazo.android.iff.activities.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventGuideVenuesListener extends DebouncingOnClickListener {
  final EventGuideActivity target;

  EventGuideVenuesListener(EventGuideActivity_ViewBinding binding, EventGuideActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickVenuesButton(view);
  }
}
