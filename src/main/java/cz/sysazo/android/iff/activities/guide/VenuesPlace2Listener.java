/*
 * Debounced listener for the second tab; it calls onClickTab with the tapped view, whose tag
 * yields the place index.
 */
package cz.sysazo.android.iff.activities.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VenuesPlace2Listener extends DebouncingOnClickListener {
  final VenuesActivity target;

  VenuesPlace2Listener(VenuesActivity_ViewBinding binding, VenuesActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickTab(view);
  }
}
