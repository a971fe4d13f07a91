/*
 * Connects the venue screen's three tab buttons and its map button to VenuesActivity. Each tab
 * gets its own listener class, but all three call onClickTab, which reads the tapped view's tag to
 * pick the place.
 */
package cz.sysazo.android.iff.activities.guide;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithMenu_ViewBinding;

public class VenuesActivity_ViewBinding extends BaseActivityWithMenu_ViewBinding {
  @UiThread
  public VenuesActivity_ViewBinding(VenuesActivity target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.tab_button_place1, "method 'onClickTab'");
    view.setOnClickListener(new VenuesPlace1Listener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_button_place2, "method 'onClickTab'");
    view.setOnClickListener(new VenuesPlace2Listener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_button_place3, "method 'onClickTab'");
    view.setOnClickListener(new VenuesPlace3Listener(this, target));
    // Like the tabs, the map button must exist in the layout, or findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.btn_map, "method 'onClickMap'");
    view.setOnClickListener(new VenuesMapListener(this, target));
  }
}
