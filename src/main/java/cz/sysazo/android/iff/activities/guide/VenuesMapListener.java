/*
 * Debounced listener that passes map button taps to VenuesActivity.onClickMap, which opens the map
 * of the selected venue.
 */
package cz.sysazo.android.iff.activities.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VenuesMapListener extends DebouncingOnClickListener {
  final VenuesActivity target;

  VenuesMapListener(VenuesActivity_ViewBinding binding, VenuesActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickMap(view);
  }
}
