/*
 * Debounced click listener that forwards taps on the country button to
 * EventGuideActivity.onClickCountryButton, so that near-simultaneous taps give a single call.
 */
package cz.sysazo.android.iff.activities.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventGuideCountryListener extends DebouncingOnClickListener {
  final EventGuideActivity target;

  EventGuideCountryListener(EventGuideActivity_ViewBinding binding, EventGuideActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickCountryButton(view);
  }
}
