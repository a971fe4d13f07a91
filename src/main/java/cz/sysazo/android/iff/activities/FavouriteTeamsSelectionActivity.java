/*
 * Lets the user pick favourite teams for one tournament, then offers match notifications for them.
 * applyTheme reads the tournament from the "eventId" extra, and loadData, the OK handler and every
 * exit path rely on that event. initFromBundle creates one HashSet of selected team ids and hands
 * that same set to the adapter, so onClickOK reads whatever the list has put in it. loadData
 * fetches the tournament's teams, and onDataLoaded either fills the list or shows an error dialog.
 * After OK, the notify dialog's answer arrives through subscribe or onCancelled, which open the
 * tournament screen or start a subscribe task.
 */
package cz.sysazo.android.iff.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.Tournament;
import cz.sysazo.android.iff.adapters.FavoriteTeamAdapter;
import cz.sysazo.android.iff.data.PlayoffBase;
import cz.sysazo.android.iff.data.Team;
import cz.sysazo.android.iff.data.TournamentTeams;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.views.NotifyDialogCallback;
import cz.sysazo.android.iff.views.NotifyDialogFragment;
import cz.sysazo.android.okcommon.views.ListView;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class FavouriteTeamsSelectionActivity extends BaseActivityWithData implements NotifyDialogCallback
{
    private ListView teamsListView;

    /**
     * Raw set of Long team ids; it is the very instance given to FavoriteTeamAdapter, and
     * onClickOK casts it to Set<Long>.
     */
    Set selectedTeamIds;
    Tournament event;
    FavoriteTeamAdapter teamsAdapter;

    @Override
    protected String getItemId()
    {
        AppSettings settings = AppSettings.getInstance(this);
        // Locale.US keeps the digits ASCII on any device locale, e.g. title id 1700 and season id
        // 1800 give "1700,1800".
        return String.format(Locale.US, "%d,%d", settings.getEventTitleId(), settings.getEventSeasonId());
    }

    @Override
    protected PlayoffBase loadData()
    {
        // Starts as null so that a ResponseException falls through to the null return below.
        TournamentTeams teams = null;
        try
        {
            teams = TournamentTeams.fetch(null, event.getTitleId(), event.getSeasonId());
        } catch (ResponseException e)
        {
            // null result makes onDataLoaded show the error dialog
        }

        return teams;
    }

    @Override
    protected void onDataLoaded()
    {
        // No data means the fetch failed; the dialog's only button hands control to
        // FavouriteTeamsFinishClickListener, and the early return leaves the list untouched.
        if (null == data)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.common_comm_error);
            builder.setTitle(R.string.common_comm_error_title);
            builder.setPositiveButton(R.string.common_ok, new FavouriteTeamsFinishClickListener(this));
            builder.create().show();
            return;
        }

        FavoriteTeamAdapter adapter = teamsAdapter;
        Team[] teams = ((TournamentTeams) data).getTeams();
        // Clearing first means a repeated load replaces the rows instead of appending duplicates.
        adapter.clearItems();
        for (int i = 0; i < teams.length; i++)
            adapter.addItem(teams[i]);

        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.teams_ok_btn)
    public void onClickOK(View v)
    {
        AppSettings settings = AppSettings.getInstance(this);
        // The choice is marked and saved before the branch, so pressing OK with nothing selected
        // still counts as having chosen.
        settings.markFavoritesChosen(event);
        settings.save(this);

        // With no team selected there is nothing to notify about, so the user goes straight to the
        // tournament.
        if (selectedTeamIds.isEmpty())
        {
            TournamentSelectionActivity.openTournament(this, event);
        } else
        {
            for (Long teamId : (Set<Long>) selectedTeamIds)
            {
                settings.favoriteTeam(teamId);
                Bundle params = new Bundle();
                params.putString("item_category", "Team");
                params.putString("item_id", teamId.toString());
                analytics.logEvent("add_to_favorites", params);
            }

            // This second save persists the favourites added in the loop; the first save only
            // covered the chosen mark.
            settings.save(this);

            NotifyDialogFragment.showNotifyDialog(getSupportFragmentManager(), false, true);
        }
    }

    @Override
    public void subscribe(boolean subscribeStart, boolean subscribeAction, boolean subscribeEnd, boolean ignored)
    {
        // Any true flag starts the subscribe task; all three false means no notifications, so the
        // tournament opens directly. The fourth argument is not read.
        if (subscribeStart || subscribeAction || subscribeEnd)
            (new FavouriteTeamsSubscribeTask(this, getSupportFragmentManager(), subscribeStart, subscribeAction, subscribeEnd)).execute();
        else
            TournamentSelectionActivity.openTournament(this, event);
    }

    @Override
    public void onCancelled()
    {
        TournamentSelectionActivity.openTournament(this, event);
    }

    @Override
    protected String getScreenName()
    {
        return "FavoriteTeamsSelection";
    }

    @Override
    protected String getItemCategory()
    {
        return "Favorite Teams Selection";
    }

    @Override
    protected boolean initFromBundle(Bundle savedInstance)
    {
        // The layout must be set before ButterKnife.bind so that the OK button exists to bind.
        setContentView(R.layout.activity_fav_teams);

        ButterKnife.bind(this);
        
        // Created before the adapter because the adapter is built around this set.
        selectedTeamIds = new HashSet<>();
        teamsAdapter = new FavoriteTeamAdapter(this, selectedTeamIds);

        teamsListView = findViewById(R.id.teams_list);
        teamsListView.setAdapter(teamsAdapter);
        teamsListView.setOnItemClickListener(new FavouriteTeamsItemClickListener(this));

        findViewById(R.id.actionbar_menu_button).setVisibility(View.GONE);

        return true;
    }

    @Override
    protected void applyTheme()
    {
        // A missing "eventId" extra yields 0, which is passed to Tournament.getById as is.
        event = Tournament.getById(getIntent().getIntExtra("eventId", 0));
        setTheme(event.getThemeResId());
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
