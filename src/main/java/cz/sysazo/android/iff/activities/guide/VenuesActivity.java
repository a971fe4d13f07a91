/*
 * Venues screen. Tab buttons switch the displayed name and address between two sets of string
 * resources, and a map button opens the selected venue's map URI with ACTION_VIEW. selectedPlace
 * is the state they share: selectPlace writes it and updates the tabs and texts, and onClickMap
 * reads it. initContent must find the views before calling selectPlace, because selectPlace uses
 * them directly.
 */
package cz.sysazo.android.iff.activities.guide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.OnClick;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.DataActivityBase;

/**
 * Venues
 */
public class VenuesActivity extends DataActivityBase {

    private ToggleButton place1Tab;
    private ToggleButton place2Tab;

    private TextView nameView;
    private TextView addressView;

    /**
     * Index of the shown venue, assigned only in selectPlace.
     */
    private int selectedPlace;

    private void selectPlace(int place) {
        this.selectedPlace = place;
        // ToggleButtons flip their own state when tapped, so both are set here from place; for
        // example, place 1 unchecks place1Tab and checks place2Tab.
        place1Tab.setChecked(place == 0);
        place2Tab.setChecked(place == 1);
        switch (place) {
            case 0:
                nameView.setText(R.string.venues_place1_name);
                addressView.setText(R.string.venues_place1_address);
                break;
            case 1:
                nameView.setText(R.string.venues_place2_name);
                addressView.setText(R.string.venues_place2_address);
                break;
        }
    }

    @Override
    protected String getScreenName() {
        return "Venues";
    }

    @Override
    protected String getItemCategory() {
        return "Venues";
    }

    @OnClick(value = {R.id.btn_map})
    public void onClickMap(View sender) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The map URIs are string resources; selectedPlace 1 picks the second venue's URI and 0
        // the first's.
        intent.setData(Uri.parse(getString(selectedPlace == 1? R.string.venues_place2_map : R.string.venues_place1_map)));
        startActivity(intent);

    }

    @OnClick(value = {R.id.tab_button_place1, R.id.tab_button_place2, R.id.tab_button_place3})
    public void onClickTab(View sender) {
        // the tab's tag holds the index of its place
        final int place = Integer.parseInt((String) sender.getTag());
        selectPlace(place);
    }

    @Override
    protected boolean initContent(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_venues);

        this.place1Tab = (ToggleButton)findViewById(R.id.tab_button_place1);
        this.place2Tab = (ToggleButton)findViewById(R.id.tab_button_place2);

        this.nameView = (TextView)findViewById(R.id.txt_name);
        this.addressView = (TextView)findViewById(R.id.txt_address);

        // Starts on the first venue so the texts and tab states are filled in before any tap.
        selectPlace(0);

        return true;
    }
}
