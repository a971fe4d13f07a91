/*
 * Event guide menu screen. Six buttons either open the venues screen or start a GuidePageActivity
 * that shows one HTML string resource under a title resource. The @OnClick methods are reached
 * through EventGuideActivity_ViewBinding, whose listener classes call them by name. Renaming a
 * handler therefore means changing the matching listener too.
 */
package cz.sysazo.android.iff.activities.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.DataActivityBase;

public class EventGuideActivity extends DataActivityBase {
    @Override
    protected String getScreenName() {
        return "EventGuide";
    }

    @Override
    protected String getItemCategory() {
        return "Event Guide";
    }

    @OnClick(value = {R.id.event_guide_venues})
    public void onClickVenuesButton(View sender) {
        startActivity(new Intent(this, VenuesActivity.class));
        // Must come right after startActivity to set the slide animation for this transition.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @OnClick(value = {R.id.event_guide_tickets})
    public void onClickTicketsButton(View sender) {
        // The first id is the HTML body and the second is the title, which GuidePageActivity also
        // uses as screen name and item category.
        GuidePageActivity.startGuidePage(this, R.string.tickets, R.string.tickets_title);
    }

    @OnClick(value = {R.id.event_guide_accommodation})
    public void onClickAccommodationButton(View sender) {
        GuidePageActivity.startGuidePage(this, R.string.accommodation, R.string.accommodation_title);
    }

    @OnClick(value = {R.id.event_guide_transportation})
    public void onClickTransportationButton(View sender) {
        GuidePageActivity.startGuidePage(this, R.string.transport, R.string.transportation_title);
    }

    @OnClick(value = {R.id.event_guide_country})
    public void onClickCountryButton(View sender) {
        GuidePageActivity.startGuidePage(this, R.string.country, R.string.country_title);
    }

    @OnClick(value = {R.id.event_guide_contacts})
    public void onClickContactsButton(View sender) {
        GuidePageActivity.startGuidePage(this, R.string.contacts, R.string.contacts_title);
    }

    @Override
    protected boolean initContent(Bundle savedInstanceState) {
        // The layout must contain all six event_guide_* ids, because the binding requires each
        // one.
        inflateContent(R.layout.activity_event_guide);
        return true;
    }
}
