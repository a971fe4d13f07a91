/*
 * Wires the six event guide buttons to EventGuideActivity once the superclass constructor has run.
 * Each view is looked up by id and gets its own listener object, which forwards the click to one
 * handler method.
 */
package cz.sysazo.android.iff.activities.guide;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithMenu_ViewBinding;

public class EventGuideActivity_ViewBinding extends BaseActivityWithMenu_ViewBinding {
  @UiThread
  public EventGuideActivity_ViewBinding(EventGuideActivity target, View source) {
    super(target, source);

    // One local is reused for every lookup, because each view is only needed until its listener is
    // set.
    View view;
    // findRequiredView throws when source lacks the id, and the string names the handler in that
    // error message, so every id here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.event_guide_venues, "method 'onClickVenuesButton'");
    view.setOnClickListener(new EventGuideVenuesListener(this, target));
    view = Utils.findRequiredView(source, R.id.event_guide_tickets, "method 'onClickTicketsButton'");
    view.setOnClickListener(new EventGuideTicketsListener(this, target));
    view = Utils.findRequiredView(source, R.id.event_guide_accommodation, "method 'onClickAccommodationButton'");
    view.setOnClickListener(new EventGuideAccommodationListener(this, target));
    view = Utils.findRequiredView(source, R.id.event_guide_transportation, "method 'onClickTransportationButton'");
    view.setOnClickListener(new EventGuideTransportListener(this, target));
    view = Utils.findRequiredView(source, R.id.event_guide_country, "method 'onClickCountryButton'");
    view.setOnClickListener(new EventGuideCountryListener(this, target));
    view = Utils.findRequiredView(source, R.id.event_guide_contacts, "method 'onClickContactsButton'");
    view.setOnClickListener(new EventGuideContactsListener(this, target));
  }
}
