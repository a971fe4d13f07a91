/*
 * Debounced click listener that forwards taps on the contacts button to
 * EventGuideActivity.onClickContactsButton, so that near-simultaneous taps give a single call.
 */
package cz.sysazo.android.iff.activities.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventGuideContactsListener extends DebouncingOnClickListener {
  final EventGuideActivity target;

  EventGuideContactsListener(EventGuideActivity_ViewBinding binding, EventGuideActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickContactsButton(view);
  }
}
