/*
 * Shows the tournament's matches, sorted, through a MatchListAdapter that receives a
 * MatchesFilterPredicate built from this activity and the settings. The active filter is either
 * one of the "$" constants or a group label taken from a button tag. It lives in selectedFilter
 * and is persisted in AppSettings by selectFilter. initContent wires the views and restores the
 * filter, and onDataLoaded refills the list and enables or disables the today and favorites
 * toggles. updateFilterButtons derives every toggle's checked state and the phase button's text
 * from selectedFilter and phaseFilterOpen.
 */
package cz.sysazo.android.iff.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.OnClick;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.Tournament;
import cz.sysazo.android.iff.adapters.MatchListAdapter;
import cz.sysazo.android.iff.data.Match;
import cz.sysazo.android.iff.data.MatchList;
import cz.sysazo.android.iff.data.PlayoffBase;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.okcommon.views.ListView;

import java.util.Arrays;
import java.util.Locale;

/**
 * Match list screen. A row of filter toggles (today, all, favorites) sits beside a phase button
 * that opens a dropdown of group filters. The group labels come from settings.getEventGroups().
 */
public class MatchesActivity extends BaseActivityWithMenu {

    /**
     * The "$" prefix marks a non-group filter: initContent and updateFilterButtons test
     * startsWith("$") to tell these apart from group labels, so a group label must not begin with
     * "$".
     */
    private static final String FILTER_TODAY = "$TODAY";
    private static final String FILTER_ALL = "$ALL";
    private static final String FILTER_FAVORITES = "$FAVORITES";

    private ListView matchList;
    private ToggleButton todayButton;
    private ToggleButton allButton;
    private ToggleButton favoritesButton;
    private ToggleButton phaseButton;

    private View filterPanel;
    private View dropdownView;

    /**
     * True while the group dropdown is shown; while it is true, none of the today, all and
     * favorites toggles is checked.
     */
    private boolean phaseFilterOpen;

    MatchListAdapter adapter;
    /**
     * Holds one of the FILTER_ constants, a current group label, or "Play-off"; initContent
     * replaces anything else with FILTER_ALL.
     */
    String selectedFilter;

    @Override
    protected String getItemId() {
        AppSettings settings = AppSettings.getInstance(this);
        // Item id joins the title id and season id, for example 100 and 200 give "100,200".
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%d,%d",
                settings.getEventTitleId(), settings.getEventSeasonId());
    }

    @Override
    protected PlayoffBase loadData() throws ResponseException {
        AppSettings settings = AppSettings.getInstance(this);
        return MatchList.load(this, settings.getEventTitleId(), settings.getEventSeasonId());
    }

    @Override
    protected void onDataLoaded() {
        // Nothing to show before the first load, and the toggles keep their current state.
        if (data == null)
            return;

        AppSettings settings = AppSettings.getInstance(this);
        Match[] matches = ((MatchList) data).getMatches();

        // Sorts the array in place by Match's natural ordering before handing it to the adapter.
        Arrays.sort(matches);
        adapter.setMatches(matches, settings, new MatchesFilterPredicate(this, settings));

        boolean favoritesHasResults = false;
        boolean todayHasResults = false;
        // Records whether any match is today and whether any is a favorite, which decides which
        // toggles can be used.
        for (Match match : ((MatchList) data).getMatches()) {

            if (match.isToday()) {
                todayHasResults = true;
            }
            if (settings.isFavoriteMatch(match)) {
                favoritesHasResults = true;
            }
        }

        if (todayHasResults) {
            todayButton.setEnabled(true);
        } else {
            // An empty filter cannot stay selected: selectFilter saves FILTER_ALL and calls
            // onDataLoaded again. That nested call does not recurse, because selectedFilter is no
            // longer FILTER_TODAY.
            if (selectedFilter.equals(FILTER_TODAY)) {
                selectFilter(FILTER_ALL);
            }
            todayButton.setEnabled(false);
        }
        if (favoritesHasResults) {
            favoritesButton.setEnabled(true);
        } else {
            // Same fallback for favorites; the nested call runs with FILTER_ALL, so it neither
            // re-enters selectFilter nor leaves this toggle enabled.
            if (selectedFilter.equals(FILTER_FAVORITES)) {
                selectFilter(FILTER_ALL);
            }
            favoritesButton.setEnabled(false);
        }

        // Runs after any fallback, so the toggles show the final selectedFilter.
        updateFilterButtons();
    }


    @Override
    protected void onResume() {
        super.onResume();

        boolean hasMatchesInProgress = false;
        // data is null until the first load, so the scan is skipped and onDataLoaded returns
        // early.
        if (data != null) {
            for (Match match : ((MatchList) data).getMatches()) {
                if (match.isInProgress()) {
                    hasMatchesInProgress = true;
                    break;
                }
            }
        }
        // Any match in progress triggers fetchData(true). Otherwise the held data is redrawn,
        // which re-checks favorites against the settings.
        if (hasMatchesInProgress) {
            fetchData(true);
        } else {
            onDataLoaded();
        }

        // Remind the user to enter guesses
        AppSettings settings = AppSettings.getInstance(this);
        Tournament currentEvent = settings.getCurrentEvent();
        // Shown only when the event enables the reminder and the settings report guessing as not
        // allowed. The mark is saved before the dialog opens.
        if (currentEvent.isGuessReminderEnabled() && !settings.isGuessAllowed(currentEvent)) {
            settings.markGuessReminderShown(currentEvent);
            settings.save(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.guess_reminder_title);
            builder.setMessage(R.string.guess_reminder);
            builder.setPositiveButton(R.string.common_ok, null);
            builder.create().show();
        }
    }

    /**
     * Group buttons in display order. getEventGroups() must return at most six labels, or indexing
     * this array in initContent throws.
     */
    private static final int[] filterButtonIds = {
            R.id.matches_filter_group_a,
            R.id.matches_filter_group_b,
            R.id.matches_filter_group_c,
            R.id.matches_filter_group_d,
            R.id.matches_filter_group_e,
            R.id.matches_filter_group_f,
    };

    @Override
    protected boolean initContent(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_matches);

        AppSettings settings = AppSettings.getInstance(this);

        matchList = (ListView) findViewById(R.id.matches_list);
        todayButton = (ToggleButton) findViewById(R.id.matches_filter_today);
        allButton = (ToggleButton) findViewById(R.id.matches_filter_all);
        favoritesButton = (ToggleButton) findViewById(R.id.matches_filter_favorites);
        phaseButton = (ToggleButton) findViewById(R.id.matches_filter_phase);
        filterPanel = findViewById(R.id.matches_filter_panel);
        dropdownView = findViewById(R.id.matches_filter_dropdown);

        matchList.setOnItemClickListener(new MatchesItemClickListener(this));

        // Keeps a filter that is already set and reads the stored one only when the field is still
        // null.
        if (selectedFilter == null) {
            selectedFilter = settings.getMatchesFilter();
        }

        adapter = new MatchListAdapter(this);
        matchList.setAdapter(adapter);
        matchList.setHeaderView(findViewById(R.id.matches_top_separator));

        String[] filterLabels = settings.getEventGroups();
        // The special filters and "Play-off" are always accepted; a group filter is accepted only
        // if the loop below finds it among the current labels.
        boolean filterFound = selectedFilter.startsWith("$") || selectedFilter.equals("Play-off");
        for (int i = 0; i < filterLabels.length; i++) {
            // Button i gets label i as both its text and its tag. onClickFilter reads the tag, so
            // a group filter's value is exactly its label.
            Button button = (Button) findViewById(filterButtonIds[i]);
            button.setText(filterLabels[i]);
            button.setTag(filterLabels[i]);
            if (selectedFilter.equals(filterLabels[i])) {
                filterFound = true;
            }
        }
        // Depending on the number of teams/groups, hide unused buttons
        for (int i = filterLabels.length; i < filterButtonIds.length; i++) {
            findViewById(filterButtonIds[i]).setVisibility(View.GONE);
        }

        // Hide the playoff filter for some tournaments
        if (settings.getCurrentEvent().getKind() == 0
                || settings.getCurrentEvent().getKind() == 10
                || settings.getCurrentEvent().getCode() == 22
                || settings.getCurrentEvent().getCode() == 28) {
            findViewById(R.id.matches_filter_playoff).setVisibility(View.GONE);
        }

        // A stored group filter that is not one of the current labels falls back to all. The fallback is
        // not saved until a filter is selected.
        if (!filterFound) {
            selectedFilter = FILTER_ALL;
        }

        return true;
    }

    /**
     * Opens or closes the group dropdown and refreshes the toggles; closing leaves the dropdown's
     * layout params as they were.
     */
    private void setPhaseFilterVisible(boolean visible) {
        if (visible) {
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(dropdownView.getLayoutParams());
            // These margins use measured sizes, so the dropdown is placed correctly only after
            // layout. The right margin lines up the dropdown's right edge with the phase button's:
            // a 720 px panel and a button ending at 700 give 20.
            params.rightMargin = filterPanel.getMeasuredWidth() - phaseButton.getRight();
            // The dropdown sits below the panel, so a negative margin lifts its top to the
            // button's bottom: a 120 px panel and a button bottom at 100 give -20.
            params.topMargin = phaseButton.getBottom() - filterPanel.getMeasuredHeight();
            params.addRule(RelativeLayout.BELOW, R.id.matches_filter_panel);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            dropdownView.setLayoutParams(params);
        }
        // Set before updateFilterButtons, which reads it.
        phaseFilterOpen = visible;
        updateFilterButtons();
        dropdownView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateFilterButtons() {
        // While the dropdown is open, the three special toggles all read unchecked.
        todayButton.setChecked(!phaseFilterOpen && selectedFilter.equals(FILTER_TODAY));
        allButton.setChecked(!phaseFilterOpen && selectedFilter.equals(FILTER_ALL));
        favoritesButton.setChecked(!phaseFilterOpen && selectedFilter.equals(FILTER_FAVORITES));
        // The phase toggle is checked while the dropdown is open or a group filter is selected.
        // Its text is then that group's label, for example "B", and "Groups" otherwise.
        phaseButton.setChecked(phaseFilterOpen || !selectedFilter.startsWith("$"));
        phaseButton.setText((phaseFilterOpen || selectedFilter.startsWith("$")) ? "Groups" : selectedFilter);
    }

    @Override
    protected String getScreenName() {
        return "Matches";
    }

    @Override
    protected String getItemCategory() {
        return "Matches";
    }

    @Override
    public void onBackPressed() {
        // Back closes an open dropdown first and leaves the screen only when the dropdown is
        // already closed.
        if (phaseFilterOpen) {
            setPhaseFilterVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.matches_filter_today, R.id.matches_filter_all, R.id.matches_filter_favorites,
            R.id.matches_filter_group_a, R.id.matches_filter_group_b, R.id.matches_filter_group_c,
            R.id.matches_filter_group_d, R.id.matches_filter_group_e, R.id.matches_filter_group_f,
            R.id.matches_filter_playoff})
    public void onClickFilter(View view) {
        // The view's tag becomes the new filter; for the group buttons, initContent set the tag to
        // the label. Closing the dropdown afterwards also refreshes the toggles, even when data is
        // null and onDataLoaded did nothing.
        selectFilter((String) view.getTag());
        setPhaseFilterVisible(false);
    }

    @OnClick(R.id.matches_filter_phase)
    public void onClickPhaseFilter(View v) {
        setPhaseFilterVisible(!phaseFilterOpen);
    }

    private void selectFilter(String newFilter) {
        AppSettings settings = AppSettings.getInstance(this);
        // Saved first, so the choice is stored even before any data is loaded. onDataLoaded then
        // refilters the held matches.
        settings.setMatchesFilter(newFilter);
        settings.save(this);

        selectedFilter = newFilter;

        onDataLoaded();
    }
}
