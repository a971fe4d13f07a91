/*
 * Shows the playoff bracket chart and the ranked team list for the current event, optionally
 * limited to a group named in the launch intent. initContent builds the chart's empty slots from
 * the event's playoff round count. loadData then fetches a PlayoffBracket, and onDataLoaded feeds
 * its matches to the chart and its slots to the rank adapter. While the screen is resumed,
 * accelerometer readings go to a PlayoffSwipeListener, and the groups image leads to group
 * standings when the event has groups.
 */
package cz.sysazo.android.iff.activities;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.adapters.RankAdapter;
import cz.sysazo.android.iff.data.PlayoffBase;
import cz.sysazo.android.iff.data.PlayoffBracket;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.views.PlayoffChart;
import cz.sysazo.android.okcommon.views.ListView;

import java.util.Locale;

/**
 * Activity displaying Playoff Tournament bracket and standings.
 */

public class PlayoffActivity extends BaseActivityWithMenu {

    private PlayoffChart playoffChart;
    private ListView playoffList;

    @SuppressWarnings("WeakerAccess")
    RankAdapter playoffAdapter;
    private String groupName;
    private boolean hasGroups;
    private SensorManager sensorManager;

    /**
     * Created once per activity, so onPause unregisters the same listener object that onResume
     * registered.
     */
    private final SensorEventListener sensorListener = new PlayoffSwipeListener(this);

    @Override
    protected String getItemId() {
        // Item id combines the event title id and season id, for example 1000 and 2000 give
        // "1000,2000". Locale.US keeps the digits ASCII.
        AppSettings settings = AppSettings.getInstance(this);
        return String.format(Locale.US, "%d,%d", settings.getEventTitleId(), settings.getEventSeasonId());
    }

    @Override
    protected PlayoffBase loadData() throws ResponseException {
        AppSettings settings = AppSettings.getInstance(this);
        return PlayoffBracket.create(this, settings.getCurrentEvent(), groupName);
    }

    @Override
    protected void onDataLoaded() {
        // Before a successful load data is null, and the chart and list keep their empty state.
        if (data == null) {
            return;
        }
        playoffChart.bindMatches(((PlayoffBracket) data).getMatches());
        playoffAdapter.setTeams(((PlayoffBracket) data).getSlots());
    }

    @Override
    protected String getScreenName() {
        return "PlayoffStandings";
    }

    @Override
    protected String getItemCategory() {
        return "Playoff Standings";
    }

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected boolean initContent(Bundle savedInstanceState) {
        // SCREEN_ORIENTATION_SENSOR_LANDSCAPE needs API level 9, which the TargetApi annotation on
        // this method declares; the screen stays landscape but may turn to either landscape side.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        inflateContent(R.layout.activity_playoff);
        // groupName is null when the intent carries no such extra; it is passed on unchanged to
        // the bracket fetch.
        groupName = getIntent().getStringExtra("groupName");
        // The event has groups only when it lists at least one group. Without groups the groups
        // image is hidden and its taps are ignored.
        hasGroups = AppSettings.getInstance(this).getEventGroups().length > 0;
        findViewById(R.id.imgGroups).setVisibility(hasGroups ? View.VISIBLE : View.GONE);
        playoffChart = (PlayoffChart) findViewById(R.id.playoff_chart);
        // Slots are built before any data arrives, so the chart already has its round layout when
        // onDataLoaded calls bindMatches.
        playoffChart.setRoundAndBuildSlots(AppSettings.getInstance(this).getCurrentEvent().getPlayoffRounds());
        playoffAdapter = new RankAdapter(this);
        playoffList = (ListView) findViewById(R.id.playoff_list);
        playoffList.setHeaderView(findViewById(R.id.playoff_top_separator));
        playoffList.setAdapter(playoffAdapter);
        playoffList.setOnItemClickListener(new PlayoffTeamItemClickListener(this));
        initDialog(savedInstanceState);
        return true;
    }

    private void initDialog(Bundle instanceState) {
        // A saved state means the activity is being recreated, for example after rotation, so the
        // notice is not shown again.
        if (instanceState != null) {
            return;
        }
        // The notice appears only for the event whose id is 52.
        if (AppSettings.getInstance(this).getCurrentEvent().getId() != 52) {
            return;
        }
        int message;
        // "AMER" and "AOFC" get their own messages; any other group name falls back to the
        // wfcq_playoff_eur text.
        switch (groupName) {
            case "AMER": message = R.string.wfcq_playoff_amer; break;
            case "AOFC": message = R.string.wfcq_playoff_aofc; break;
            default: message = R.string.wfcq_playoff_eur; break;
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.common_ok, null)
                .show();
    }

    @OnClick
    public void onClickGroups(View v) {
        if (!hasGroups) {
            return;
        }
        Intent intent = new Intent(this, GroupStandingsActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses a group standings screen already in the task by removing
        // the activities above it; isRoot is forwarded unchanged.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isRoot", isRoot);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here stops accelerometer delivery while the screen is not in the
        // foreground.
        sensorManager.unregisterListener(sensorListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager is fetched on every resume; onPause only follows a resume, so the field is
        // set when onPause uses it.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

}
