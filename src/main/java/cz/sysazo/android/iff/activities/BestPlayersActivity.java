/*
 * Shows tournament player leaders in three tabs: shooters, goalkeepers and an empty-state tab.
 * initContent builds the lists, adapters and tab arrays before any data arrives. loadData fetches
 * stats for the current event's title and season. onDataLoaded fills both adapters, enables tabs
 * by list size, and moves the selection if the chosen tab became disabled. The tab and frame
 * arrays share one index order, and selectedTab indexes both.
 */
package cz.sysazo.android.iff.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.OnClick;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.adapters.BestPlayersAdapter;
import cz.sysazo.android.iff.data.PlayoffBase;
import cz.sysazo.android.iff.data.TournamentStatsLoader;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.okcommon.views.ListView;

import java.util.Locale;

public class BestPlayersActivity extends BaseActivityWithMenu {
    /**
     * Index 0 is shooters, 1 goalkeepers and 2 empty, matching tabFrames.
     */
    private ToggleButton[] tabs;
    private View[] tabFrames;
    private int selectedTab;

    BestPlayersAdapter shootersAdapter;
    BestPlayersAdapter goalkeepersAdapter;
    private ListView shootersList;
    private ListView goalkeepersList;

    @Override
    protected String getItemId() {
        AppSettings settings = AppSettings.getInstance(this);
        // Title id and season id joined by a comma, e.g. 100 and 200 give "100,200". Locale.US
        // keeps the digits ASCII.
        return String.format(Locale.US, "%d,%d", settings.getEventTitleId(), settings.getEventSeasonId());
    }

    @Override
    protected PlayoffBase loadData() throws ResponseException {
        AppSettings settings = AppSettings.getInstance(this);
        return TournamentStatsLoader.load(this, settings.getEventTitleId(), settings.getEventSeasonId(), 15);
    }

    private void selectTab(int tab) {
        // Exactly one tab stays checked and one frame visible; the rest are GONE so they take no
        // space.
        for(int i = 0; i < this.tabFrames.length; ++i) {
            this.tabs[i].setChecked(i == tab);
            this.tabFrames[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
        }

        this.selectedTab = tab;
    }

    @Override
    protected String getScreenName() {
        return "BestPlayers";
    }

    @Override
    protected String getItemCategory() {
        return "Best Players";
    }

    @Override
    protected void onDataLoaded() {
        this.goalkeepersAdapter.setPlayers(((TournamentStatsLoader)this.data).getSavers(), true);
        this.shootersAdapter.setPlayers(((TournamentStatsLoader)this.data).getShooters(), false);
        // A tab is enabled only when its list has entries.
        this.tabs[0].setEnabled(((TournamentStatsLoader)this.data).getShooters().length > 0);
        this.tabs[1].setEnabled(((TournamentStatsLoader)this.data).getSavers().length > 0);
        // The empty tab is enabled only when both lists are empty, so at least one tab is always
        // enabled afterwards and the loop below always finds one.
        if (!this.tabs[0].isEnabled() && !this.tabs[1].isEnabled()) {
            this.tabs[2].setEnabled(true);
        } else {
            this.tabs[2].setEnabled(false);
        }

        // Fall back to the first enabled tab
        if (!this.tabs[this.selectedTab].isEnabled()) {
            // For example, with no shooters, three goalkeepers and tab 0 selected, tab 0 is
            // disabled, so the loop skips it and selects tab 1.
            for(int i = 0; i < this.tabs.length; ++i) {
                if (this.tabs[i].isEnabled()) {
                    this.selectTab(i);
                    break;
                }
            }
        }

    }

    @OnClick
    public void onClickGoalkeepers(View view) {
        this.selectTab(1);
    }

    @OnClick
    public void onClickShooters(View view) {
        this.selectTab(0);
    }

    /**
     * Called from onCreate through initFromBundle before data is loaded or restored, so the
     * adapters exist when onDataLoaded runs. It always returns true, so the activity is never
     * finished here.
     */
    @Override
    protected boolean initContent(Bundle savedInstanceState) {
        this.inflateContent(R.layout.activity_best_players);
        this.goalkeepersAdapter = new BestPlayersAdapter(this);
        this.goalkeepersList = (ListView)this.findViewById(R.id.best_players_goalkeepers_list);
        this.goalkeepersList.setHeaderView(this.findViewById(R.id.best_players_goalkeepers_top_separator));
        this.goalkeepersList.setAdapter(this.goalkeepersAdapter);
        this.shootersAdapter = new BestPlayersAdapter(this);
        this.shootersList = (ListView)this.findViewById(R.id.best_players_shooters_list);
        this.shootersList.setHeaderView(this.findViewById(R.id.best_players_shooters_top_separator));
        this.shootersList.setAdapter(this.shootersAdapter);
        this.goalkeepersList.setOnItemClickListener(new BestPlayersFlagItemClickListener(this));
        this.shootersList.setOnItemClickListener(new BestPlayersRankItemClickListener(this));
        this.tabs = new ToggleButton[]{(ToggleButton)this.findViewById(R.id.best_players_tab_shooters), (ToggleButton)this.findViewById(R.id.best_players_tab_goalkeepers), (ToggleButton)this.findViewById(R.id.best_players_tab_empty)};
        this.tabFrames = new View[]{this.findViewById(R.id.best_players_tab_shooters_frame), this.findViewById(R.id.best_players_tab_goalkeepers_frame), this.findViewById(R.id.best_players_tab_empty_frame)};
        // Starts on shooters until onDataLoaded decides otherwise.
        this.selectTab(0);
        return true;
    }
}
