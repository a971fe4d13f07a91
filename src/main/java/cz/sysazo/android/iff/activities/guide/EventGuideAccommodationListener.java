/*
 * Forwards taps on the accommodation button to EventGuideActivity.onClickAccommodationButton; the
 * debouncing base class calls doClick so that taps arriving together produce one call.
 */
package cz.sysazo.android.iff.activities.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventGuideAccommodationListener extends DebouncingOnClickListener {
  final EventGuideActivity target;

  EventGuideAccommodationListener(EventGuideActivity_ViewBinding binding,
      EventGuideActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickAccommodationButton(view);
  }
}
