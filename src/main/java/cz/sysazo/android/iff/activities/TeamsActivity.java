/*
 * Lists the teams of the current event, fetched by event title and season, through a
 * TeamSettingsAdapter that also receives the current AppSettings. initContent sets up the list and
 * its row listener, loadData fetches TournamentTeams, and onDataLoaded hands the teams to the
 * adapter.
 */
package cz.sysazo.android.iff.activities;

import android.os.Bundle;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.adapters.TeamSettingsAdapter;
import cz.sysazo.android.iff.data.PlayoffBase;
import cz.sysazo.android.iff.data.TournamentTeams;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.okcommon.views.ListView;

import java.util.Locale;

public class TeamsActivity extends BaseActivityWithMenu {

    @SuppressWarnings("WeakerAccess")
    TeamSettingsAdapter teamsAdapter;

    private ListView teamsList;

    @Override
    protected String getItemId() {
        AppSettings settings = AppSettings.getInstance(this);
        // Item id combines the event title id and season id, for example 1000 and 2000 give
        // "1000,2000".
        return String.format(Locale.US, "%d,%d", settings.getEventTitleId(), settings.getEventSeasonId());
    }

    @Override
    protected PlayoffBase loadData() throws ResponseException {
        AppSettings settings = AppSettings.getInstance(this);
        return TournamentTeams.fetch(this, settings.getEventTitleId(), settings.getEventSeasonId());
    }

    @Override
    protected void onDataLoaded() {
        // Returns while nothing has loaded, including on the first resume.
        if (data == null) {
            return;
        }
        TournamentTeams teams = (TournamentTeams) this.data;
        teamsAdapter.setTeams(teams.getTeams(), AppSettings.getInstance(this));
    }

    @Override
    protected String getScreenName() {
        return "Teams";
    }

    @Override
    protected String getItemCategory() {
        return "Teams";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding on each resume gives the adapter the current settings again, so changes made
        // on other screens show up.
        onDataLoaded();
    }

    @Override
    protected boolean initContent(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_teams);
        teamsAdapter = new TeamSettingsAdapter(this);
        teamsList = (ListView) findViewById(R.id.teams_list);
        teamsList.setAdapter(teamsAdapter);
        // Row taps go to TeamsItemClickListener, which receives this activity.
        teamsList.setOnItemClickListener(new TeamsItemClickListener(this));
        return true;
    }

}
