/*
 * Shows one team's details for the current event, chosen by the "id" intent extra: its match list,
 * its players split into sections by goalkeeper value, and summary stats. loadData fetches a
 * TeamDetails, and onDataLoaded fills every view from it. onResume runs onDataLoaded again, so the
 * favourite and notify icons follow settings changed elsewhere. Two toggle buttons switch between
 * the games and players frames, and the chosen tab is saved in AppSettings and restored in
 * initContent. The favourite and notify icons update AppSettings, log analytics events, and start
 * notification subscription through the NotifyDialogCallback methods.
 */
package cz.sysazo.android.iff.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.OnClick;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.adapters.MatchListAdapter;
import cz.sysazo.android.iff.adapters.PlayerListAdapter;
import cz.sysazo.android.iff.data.Match;
import cz.sysazo.android.iff.data.PlayerStats;
import cz.sysazo.android.iff.data.PlayoffBase;
import cz.sysazo.android.iff.data.TeamDetails;
import cz.sysazo.android.iff.data.TeamStats;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.images.CountryFlagLookup;
import cz.sysazo.android.iff.views.NotifyDialogCallback;
import cz.sysazo.android.iff.views.NotifyDialogFragment;
import cz.sysazo.android.okcommon.views.ListView;

import java.util.Arrays;

/**
 * Team detail activity with list of matches played by the team and summary stats for the tournament.
 */
public class TeamActivity extends BaseActivityWithMenu implements NotifyDialogCallback {

    @SuppressWarnings("WeakerAccess")
    MatchListAdapter matchesAdapter;

    @SuppressWarnings("WeakerAccess")
    PlayerListAdapter playersAdapter;

    private ImageView teamFlag, favoriteIcon, notifyIcon;
    private TextView teamName, groupText, matchesCount, matchesDetail, goalsFor, goalsAgainst,
            penalties, minutes;
    /**
     * Parallel arrays indexed by tab, 0 for games and 1 for players; selectTab loops over
     * tabFrames and indexes tabButtons with the same index.
     */
    private ToggleButton[] tabButtons;
    private View[] tabFrames;
    private ListView matchesList, playersList;

    /**
     * Checks only the selected button, shows only its frame, and saves the index so initContent
     * can reopen the same tab next time.
     */
    private void selectTab(int selected) {
        for (int i = 0; i < tabFrames.length; ++i) {
            tabButtons[i].setChecked(i == selected);
            tabFrames[i].setVisibility(i == selected ? View.VISIBLE : View.GONE);
        }
        AppSettings settings = AppSettings.getInstance(this);
        settings.setTeamDetailTab(selected);
        settings.save(this);
    }

    private void loadMatches() {
        // Called from onDataLoaded and after favourite changes; both callers return early when
        // data is null, so the cast here always has an object.
        TeamDetails details = (TeamDetails) data;
        Match[] matches = details.getMatches();
        // Matches are ordered with TeamComparator before they go to the adapter together with the
        // current settings.
        Arrays.sort(matches, new TeamComparator(this));
        matchesAdapter.setMatches(matches, AppSettings.getInstance(this), null);
    }

    /**
     * Fetches a team details object.
     *
     */
    @Override
    protected PlayoffBase loadData() throws ResponseException {
        AppSettings settings = AppSettings.getInstance(this);
        // A missing "id" extra gives team id 0.
        return TeamDetails.fetch(this, settings.getEventTitleId(), settings.getEventSeasonId(), getIntent().getLongExtra("id", 0));
    }

    /**
     * Fills UI by data of a produced {@link TeamDetails} object.
     */
    @Override
    protected void onDataLoaded() {
        if (data == null) {
            return;
        }
        loadMatches();
        // Players grouped into sections by their section number
        PlayerStats[] playerStats = ((TeamDetails) data).getPlayerStats();
        // Clearing first keeps the list from doubling when onDataLoaded runs again on resume.
        playersAdapter.clearItems();
        Arrays.sort(playerStats);
        // After sorting by PlayerStats' natural order, a header is added before the first player
        // and each time the goalkeeper value changes; for values 0, 0, 1 the adapter gets header
        // 0, two players, header 1, one player.
        int section = -1;
        for (PlayerStats player : playerStats) {
            if (section == -1 || section != player.getGoalkeeper()) {
                section = player.getGoalkeeper();
                playersAdapter.addHeader(section);
            }
            playersAdapter.addItem(player);
        }
        // A single notify after the loop redraws the list once rather than once per item.
        playersAdapter.notifyDataSetChanged();
        TeamStats stats = ((TeamDetails) data).getStats();
        teamName.setText(((TeamDetails) data).getTeamName());
        // The flag resource comes from the stats' logo id through CountryFlagLookup.
        teamFlag.setImageResource(CountryFlagLookup.findByCode(stats.getLogoId()).getDrawableRes());
        Match[] matches = ((TeamDetails) data).getMatches();
        if (matches.length > 0 && matches[0].getTournamentPhaseName().startsWith("Group")) {
        }
        // The group label shows the phase name of the first match; with no matches it keeps its
        // previous text.
        if (matches.length > 0) {
            groupText.setText(matches[0].getTournamentPhaseName());
        }
        matchesCount.setText(String.valueOf(stats.getMatchesAll()));
        // Won, drawn and lost counts go on separate lines, so 5, 1 and 2 become "5\n1\n2".
        matchesDetail.setText(stats.getMatchesWon() + "\n" + stats.getMatchesDrawn() + "\n" + stats.getMatchesLost());
        goalsFor.setText(String.valueOf(stats.getGoalsScored()));
        goalsAgainst.setText(String.valueOf(stats.getGoalsReceived()));
        penalties.setText(String.valueOf(stats.getPenaltyNums()));
        // Penalty minutes are shown as whole minutes, so 12 becomes "12:00".
        minutes.setText(stats.getPenaltyMins() + ":00");

        AppSettings settings = AppSettings.getInstance(this);
        // Both icons reflect whether this team id is currently marked as favourite or notified in
        // settings.
        favoriteIcon.setImageDrawable(settings.isFavoriteTeam(((TeamDetails) data).getTeamId())
                ? Icons.getFavoriteOnIcon()
                : Icons.getFavoriteOffIcon());

        notifyIcon.setImageDrawable(settings.isNotifyTeam(((TeamDetails) data).getTeamId())
                ? Icons.getNotifyOnIcon()
                : Icons.getNotifyOffIcon());

        // The players tab is enabled only when the adapter has rows; if the list is empty while
        // that tab is selected, selectTab(0) switches back to games and saves that choice before
        // the button is disabled.
        if (playersAdapter.getCount() > 0) {
            tabButtons[1].setEnabled(true);
        } else {
            if (tabButtons[1].isChecked()) {
                selectTab(0);
            }
            tabButtons[1].setEnabled(false);
        }

    }

    @Override
    protected String getScreenName() {
        return "Team";
    }

    @Override
    protected String getItemCategory() {
        return "Team";
    }

    @Override
    protected String getItemId() {
        // Uses the same "id" extra as loadData, so a missing extra gives "0".
        return String.valueOf(getIntent().getLongExtra("id", 0));
    }

    @OnClick
    public void onClickGames(View v) {
        selectTab(0);
    }

    @OnClick
    public void onClickPlayers(View v) {
        selectTab(1);
    }

    @OnClick
    public void onClickFavorite(View v) {
        // Taps before the team has loaded are ignored.
        if (data == null) return;
        AppSettings settings = AppSettings.getInstance(this);
        // Removing a favourite logs remove_from_favorites with the team id, saves settings, and
        // reruns loadMatches so the list is rebuilt with the new settings.
        if (settings.isFavoriteTeam(((TeamDetails) data).getTeamId())) {
            settings.unfavoriteTeam(((TeamDetails) data).getTeamId());
            Bundle bundle = new Bundle();
            bundle.putString("item_category", "Team");
            bundle.putString("item_id", String.valueOf(((TeamDetails) data).getTeamId()));
            analytics.logEvent("remove_from_favorites", bundle);
            Toast.makeText(this, R.string.team_toast_favorite_remove, Toast.LENGTH_LONG).show();
            favoriteIcon.setImageDrawable(Icons.getFavoriteOffIcon());
            settings.save(this);
            loadMatches();
        } else {
            // Making the team a favourite clears any per-match favourite entry for each of the
            // team's matches before saving.
            settings.favoriteTeam(((TeamDetails) data).getTeamId());
            Match[] matches = ((TeamDetails) data).getMatches();
            for (Match match: matches) {
                settings.forgetFavoriteMatch(match);
            }
            Bundle bundle = new Bundle();
            bundle.putString("item_category", "Team");
            bundle.putString("item_id", String.valueOf(((TeamDetails) data).getTeamId()));
            analytics.logEvent("add_to_favorites", bundle);
            Toast.makeText(this, R.string.team_toast_favorite_add, Toast.LENGTH_LONG).show();
            favoriteIcon.setImageDrawable(Icons.getFavoriteOnIcon());
            settings.save(this);
            loadMatches();
            // When the team is not yet set for notifications, a dialog offers it;
            // TeamNotifyDialogListener handles Yes with the tapped view, and No just closes the
            // dialog.
            if (!settings.isNotifyTeam(((TeamDetails) data).getTeamId())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Do you want to receive team push notifications?");
                builder.setPositiveButton("Yes", new TeamNotifyDialogListener(this, v));
                builder.setNegativeButton("No", null);
                builder.create().show();
            }
        }
    }

    @OnClick
    public void onClickNotify(View v) {
        if (data == null) return;
        AppSettings settings = AppSettings.getInstance(this);
        // A team already set for notifications is unsubscribed by calling subscribe with every
        // flag false; otherwise NotifyDialogFragment asks for options and reports back through
        // subscribe or onCancelled.
        if (settings.isNotifyTeam(((TeamDetails) data).getTeamId())) {
            subscribe(false, false, false, false);
        } else {
            NotifyDialogFragment.showNotifyDialog(
                    getSupportFragmentManager(),
                    false,
                    false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the views with current settings, such as favourites changed on another screen;
        // before the first load data is null and onDataLoaded returns at once.
        onDataLoaded();
    }

    @Override
    protected boolean initContent(Bundle savedInstanceState) {
        // Icons are loaded before onDataLoaded reads the favourite and notify drawables.
        Icons.load(this);
        inflateContent(R.layout.activity_team);
        favoriteIcon = (ImageView) findViewById(R.id.team_favorite);
        notifyIcon = (ImageView) findViewById(R.id.team_notify);
        matchesList = (ListView) findViewById(R.id.team_matches_list);
        playersList = (ListView) findViewById(R.id.team_players_list);
        teamName = (TextView) findViewById(R.id.team_name);
        teamFlag = (ImageView) findViewById(R.id.team_flag);
        groupText = (TextView) findViewById(R.id.team_group);
        matchesCount = (TextView) findViewById(R.id.team_matches);
        matchesDetail = (TextView) findViewById(R.id.team_matches_det);
        goalsFor = (TextView) findViewById(R.id.team_goals_for);
        goalsAgainst = (TextView) findViewById(R.id.team_goals_against);
        penalties = (TextView) findViewById(R.id.team_penalties);
        minutes = (TextView) findViewById(R.id.team_minutes);
        matchesAdapter = new MatchListAdapter(this);
        matchesList.setHeaderView(findViewById(R.id.team_matches_top_separator));
        matchesList.setAdapter(matchesAdapter);
        matchesList.setOnItemClickListener(new TeamMatchClickListener(this));
        playersAdapter = new PlayerListAdapter(this);
        playersList.setHeaderView(findViewById(R.id.team_players_top_separator));
        playersList.setAdapter(playersAdapter);
        playersList.setOnItemClickListener(new TeamPlayerClickListener(this));
        // The order here sets the indices selectTab uses: 0 for games, 1 for players.
        tabButtons = new ToggleButton[] {
                (ToggleButton) findViewById(R.id.team_tab_games),
                (ToggleButton) findViewById(R.id.team_tab_players) };
        tabFrames = new View[] {
                findViewById(R.id.team_tab_games_frame),
                findViewById(R.id.team_tab_players_frame) };
        // Restores the last saved tab index, which also saves it again.
        selectTab(AppSettings.getInstance(this).getTeamDetailTab());
        return true;
    }

    /**
     * Starts a NotificationSubscribeTask with the start, action and end-of-match flags;
     * onClickNotify calls it with every flag false to unsubscribe.
     */
    @Override
    public void subscribe(boolean startOfMatch, boolean action, boolean endOfMatch, boolean teamsDecided) {
        // The teamsDecided flag is not passed to the task.
        new NotificationSubscribeTask(this, getSupportFragmentManager(), startOfMatch, action, endOfMatch).execute();
    }

    /**
     * Dismissing the notify dialog needs no action here.
     */
    @Override
    public void onCancelled() {
    }

}
