/*
 * Shows a tournament's standings one group at a time, with a toggle tab per group and an optional
 * jump to the playoff. initContent labels one tab per group name from AppSettings, hides the rest
 * and picks the starting tab. It then calls selectGroup, which checks that tab, saves it and
 * refilters through onDataLoaded. onDataLoaded does nothing until TournamentScores data is
 * present, and it runs again on every resume. When the event type is not 0, the playoff button
 * stays visible and the accelerometer listener is registered in onResume and removed in onPause.
 */
package cz.sysazo.android.iff.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.OnClick;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.Tournament;
import cz.sysazo.android.iff.adapters.GroupStandingsAdapter;
import cz.sysazo.android.iff.data.PlayoffBase;
import cz.sysazo.android.iff.data.TeamStanding;
import cz.sysazo.android.iff.data.TournamentScores;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.okcommon.views.ListView;

import java.util.Locale;

public class GroupStandingsActivity extends BaseActivityWithMenu {
    GroupStandingsAdapter standingsAdapter;
    private Tournament event;
    private ListView standingsList;
    private String[] groupNames;
    private String selectedGroup;
    /**
     * Tabs A to F in fixed order; index i shows groupNames[i], so at most six groups fit.
     */
    private ToggleButton[] groupTabs;
    private SensorManager sensorManager;
    private boolean hasPlayoff;
    /**
     * Final so that the same listener object is registered in onResume and unregistered in
     * onPause.
     */
    private final SensorEventListener sensorListener = new GroupStandingsSwipeListener(this);

    private void selectGroup(int group) {
        // An out-of-range index falls back to the first group; for example, a saved tab 4 when
        // only three groups exist shows group 0. At least one group name is needed.
        if (group < 0 || group >= groupNames.length)
            group = 0;

        // Only the chosen tab is checked, so the toggles behave as one radio set.
        for (int i = 0; i < groupTabs.length; i++)
            groupTabs[i].setChecked(i == group);

        selectedGroup = groupNames[group];
        AppSettings settings = AppSettings.getInstance(this);
        settings.setGroupTab(group);
        settings.save(this);

        // Refilters the loaded scores for the new group; before data arrives this returns without
        // change.
        onDataLoaded();
    }

    @Override
    protected String getItemId() {
        AppSettings settings = AppSettings.getInstance(this);
        return String.format(Locale.US, "%d,%d", settings.getEventTitleId(), settings.getEventSeasonId());
    }

    @Override
    protected PlayoffBase loadData() throws ResponseException {
        AppSettings settings = AppSettings.getInstance(this);
        return TournamentScores.fetch(this, settings.getEventTitleId(), settings.getEventSeasonId());
    }

    @Override
    protected boolean initContent(Bundle savedInstance) {
        inflateContent(R.layout.activity_group_stand);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        groupTabs = new ToggleButton[]{
                (ToggleButton) findViewById(R.id.group_stand_tab_a),
                (ToggleButton) findViewById(R.id.group_stand_tab_b),
                (ToggleButton) findViewById(R.id.group_stand_tab_c),
                (ToggleButton) findViewById(R.id.group_stand_tab_d),
                (ToggleButton) findViewById(R.id.group_stand_tab_e),
                (ToggleButton) findViewById(R.id.group_stand_tab_f)
        };

        standingsAdapter = new GroupStandingsAdapter(this);
        standingsList = (ListView) findViewById(R.id.group_stand_list);
        standingsList.setHeaderView(findViewById(R.id.group_stand_top_separator));
        standingsList.setAdapter(standingsAdapter);
        standingsList.setOnItemClickListener(new GroupStandingsItemClickListener(this));

        AppSettings settings = AppSettings.getInstance(this);
        event = settings.getCurrentEvent();
        groupNames = settings.getEventGroups();

        String selectGroup = getIntent().getStringExtra("group");
        int selectTab = settings.getGroupTab();
        int i;
        // A "group" extra matching a name overrides the saved tab; for example, names A, B, C with
        // extra "B" select index 1. With no match, the saved tab is kept.
        for (i = 0; i < groupNames.length; i++) {
            groupTabs[i].setVisibility(View.VISIBLE);
            groupTabs[i].setTextOn(groupNames[i]);
            groupTabs[i].setTextOff(groupNames[i]);
            if (groupNames[i].equals(selectGroup)) {
                selectTab = i;
            }
        }
        for (i = groupNames.length; i < groupTabs.length; i++) {
            groupTabs[i].setVisibility(View.GONE);
        }
        selectGroup(selectTab);

        // Type 0 leaves the playoff button hidden and, through onResume and onPause, keeps the
        // accelerometer listener off.
        hasPlayoff = settings.getCurrentEvent().getType() != 0;
        if (!hasPlayoff) {
            findViewById(R.id.btn_playoff).setVisibility(View.GONE);
        }

        if (event.hasAds()) {
            int adShown = settings.getStandingsAdShown(event.getId());
            // Seconds since the epoch; for example, adShown 1000 and now 15401 differ by 14401,
            // which is over 14400, so the ad opens.
            final int now = (int) (System.currentTimeMillis() / 1000L);

            // show the ad at most once every four hours
            if (now - adShown > 14_400) {
                // The time is recorded and saved before the ad opens, so the next check measures
                // from this showing.
                settings.setStandingsAdShown(event.getId(), now);
                settings.save(this);

                Intent adIntent = new Intent(this, LeaderboardAdActivity.class);
                adIntent.putExtra(LeaderboardAdActivity.PLAYOFF_EXTRA, true);
                startActivity(adIntent);
                overridePendingTransition(R.anim.grow_x, 0);
            }
        }
        return true;
    }

    @Override
    protected String getScreenName() {
        return "GroupStandings";
    }

    @Override
    protected String getItemCategory() {
        return "Group Standings";
    }

    @Override
    protected void onDataLoaded() {
        // Also called from onResume and selectGroup, possibly before the fetch has finished, so
        // missing data is skipped.
        if (null == data)
            return;

        TeamStanding[] standings;
        boolean nakedStandings = false;
        // Type 10 filters by the team ids the event lists for the group and marks every group
        // other than "AMER", in any letter case, as naked standings. Other types filter the scores
        // by group name.
        if (event.getType() == 10)
        {
            nakedStandings = !"AMER".equalsIgnoreCase(selectedGroup);

            int[] ids = event.getGroupTeamIds(selectedGroup);
            standings = ((TournamentScores) data).filterByTeams(ids);
        } else {
            standings = ((TournamentScores) data).filterByGroup(selectedGroup);
        }

        standingsAdapter.setGroupStandings(selectedGroup, standings, nakedStandings);
    }

    @OnClick({R.id.group_stand_tab_a, R.id.group_stand_tab_b, R.id.group_stand_tab_c, R.id.group_stand_tab_d, R.id.group_stand_tab_e, R.id.group_stand_tab_f})
    public void onClickGroup(View view) {
        // Matches the clicked view by identity; a view that is not one of the tabs changes
        // nothing.
        for (int i = 0; i < groupTabs.length; i++)
            if (groupTabs[i] == view) {
                selectGroup(i);
                return;
            }
    }

    @OnClick(R.id.btn_playoff)
    public void onClickPlayoff(View v) {
        // Returns early when the event has no playoff, whoever calls it.
        if (!hasPlayoff)
            return;

        Intent intent = new Intent(this, PlayoffActivity.class);
        // CLEAR_TOP brings an existing PlayoffActivity in the task to the top and closes the
        // activities above it, instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isRoot", isRoot);
        intent.putExtra("groupName", selectedGroup);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // sensorManager is only set in onResume when hasPlayoff is true, so the same check guards
        // the unregister.
        if (hasPlayoff)
            sensorManager.unregisterListener(sensorListener);
    }

    @Override
    protected void onResume() {
        super.onResume();

        onDataLoaded();

        if (hasPlayoff) {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }
}
