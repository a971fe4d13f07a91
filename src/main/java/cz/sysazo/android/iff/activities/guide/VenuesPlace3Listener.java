/*
 * Debounced listener for the third tab; it calls onClickTab with the tapped view, whose tag yields
 * the place index.
 */
package cz.sysazo.android.iff.activities.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VenuesPlace3Listener extends DebouncingOnClickListener {
  final VenuesActivity target;

  VenuesPlace3Listener(VenuesActivity_ViewBinding binding, VenuesActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickTab(view);
  }
}
