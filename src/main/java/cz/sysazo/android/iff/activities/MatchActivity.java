/*
 * Shows the detail screen for one match. loadData fetches a MatchDetail for the intent's "id"
 * extra, and onDataLoaded pushes it into the header texts, the summary view and the adapters
 * behind four tabs (events, stats pager, video, guess). Favorite and notify clicks change
 * AppSettings and swap icons in place. onResume and updateScore re-run onDataLoaded, so it must
 * cope with data still being null. initContent reads the tournamentChanged flag that applyTheme
 * sets, so it depends on applyTheme having run first.
 */
package cz.sysazo.android.iff.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.Guess;
import cz.sysazo.android.iff.ShareIntents;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.Tournament;
import cz.sysazo.android.iff.activities.match.GuessPanel;
import cz.sysazo.android.iff.activities.match.LineupsAdapter;
import cz.sysazo.android.iff.activities.match.MatchEventsAdapter;
import cz.sysazo.android.iff.activities.MatchAdapters.MatchStatsAdapter;
import cz.sysazo.android.iff.activities.MatchAdapters.MatchSummaryAdapter;
import cz.sysazo.android.iff.activities.match.SummaryPagerAdapter;
import cz.sysazo.android.iff.activities.MatchAdapters.VideoAdapter;
import cz.sysazo.android.iff.data.Match;
import cz.sysazo.android.iff.data.MatchDetail;
import cz.sysazo.android.iff.data.PlayoffBase;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.images.CountryFlagLookup;
import cz.sysazo.android.iff.views.MatchSummary;
import cz.sysazo.android.iff.views.NotifyDialogCallback;
import cz.sysazo.android.iff.views.NotifyDialogFragment;
import base.ui.widget.text.font.style.helper.TextFormatter;

public class MatchActivity extends BaseActivityWithMenu implements NotifyDialogCallback
{
	public static final int DEFAULT_TAB = 0;

	MatchEventsAdapter eventsAdapter;

	private MatchSummaryAdapter statsAdapter;
	private MatchStatsAdapter homeTeamAdapter;
	private MatchStatsAdapter awayTeamAdapter;
	private LineupsAdapter homeLineupsAdapter;
	private LineupsAdapter awayLineupsAdapter;
	private SummaryPagerAdapter pagerAdapter;
	VideoAdapter videoAdapter;
	private int currentTab;
	/**
	 * Index-aligned with tabButtons: 0 events, 1 stats, 2 video, 3 guess; selectTab and
	 * onDataLoaded rely on this order.
	 */
	private View[] tabFrames;
	private ToggleButton[] tabButtons;
    /**
     * Four page indicators for the stats pager, filled in initContent.
     */
    ImageView[] scrollerIndicators;
    Drawable scrollerDisabledIcon;
    Drawable scrollerActiveIcon;

	private ImageView favoriteIcon;
	private ImageView notifyIcon;
	private ListView eventList;
	private MatchSummary summaryView;
	private ViewPager statsPager;
	private GuessPanel guessPanel;
	private ListView videoList;
	private TextView playtimeText;
	private TextView placeText;
	private TextView startTimeText;
	private TextView startDateText;
	private TextView phaseText;
	/**
	 * Set by applyTheme when the intent switched the current tournament; initContent then forwards
	 * to MainActivity instead of building this screen.
	 */
	private boolean tournamentChanged;

	/**
	 * Shows only the frame at index and checks only its button, hiding every other frame with
	 * GONE. The index must be 0..3, the length of both arrays. The choice is saved in AppSettings
	 * so the next match screen opens on the same tab.
	 */
	private void selectTab(int index)
	{
		currentTab = index;
		for (int i = 0; i < tabFrames.length; i++)
		{
			tabButtons[i].setChecked(i == index);
			tabFrames[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
		}
        // Only the stats tab hosts the swipeable pager, so every other tab turns the slider's
        // swipe area off.
        if (index == 1)
        {
            updateSliderPosition();
        }
        else
        {
            slider.disableSwipeArea();
        }
		AppSettings settings = AppSettings.getInstance(this);
		settings.setMatchDetailTab(index);
		settings.save(this);
	}

    /**
     * Builds the pager's on-screen rectangle from its window position and size. For example, a
     * pager at (0, 300) sized 1080x900 gives Rect(0, 300, 1080, 1200). Before the pager exists, or
     * while it shows its first page, the swipe area is disabled instead.
     */
    final void updateSliderPosition()
    {
        if (statsPager != null && statsPager.getCurrentItem() != 0)
        {
            int[] position = new int[2];
            statsPager.getLocationInWindow(position);
            Rect bounds = new Rect(position[0], position[1], position[0] + statsPager.getWidth(), position[1] + statsPager.getHeight());
            slider.enableSwipeArea(bounds);
        }
        else
        {
            slider.disableSwipeArea();
        }
    }
	
	@Override
	protected PlayoffBase loadData() throws ResponseException
	{
		// A missing "id" extra falls back to 0; the event title and season come from the saved
		// settings.
		return MatchDetail.load(this, getIntent().getLongExtra("id", 0L), AppSettings.getInstance(this).getEventTitleId(), AppSettings.getInstance(this).getEventSeasonId());
	}

	@Override
	protected void onDataLoaded()
	{
		// No data yet or a failed load: stop the refresh spinner and auto-refresh and leave the
		// views as they are.
		if (data == null)
		{
			actionBar.setRefreshing(false);
			setAutoRefresh(false);
			return;
		}
		Match match = ((MatchDetail)data).getMatch();
		AppSettings settings = AppSettings.getInstance(this);
		// Refresh indicator and auto-refresh stay on only while the match is in progress.
		actionBar.setRefreshing(((MatchDetail)data).getMatch().isInProgress());
		setAutoRefresh(((MatchDetail)data).getMatch().isInProgress());
		phaseText.setText(TextFormatter.format(match.getTournamentPhaseName()));

		View livePanel = findViewById(R.id.match_live_panel);
		placeText.setText(match.getPlace());
		placeText.setSelected(true);
		placeText.setShadowLayer(0, 0, 0, 0);
		if (match.isInProgress())
		{
			startDateText.setVisibility(View.GONE);
			startTimeText.setVisibility(View.GONE);
			livePanel.setVisibility(View.VISIBLE);
			// Playtime is shown as whole minutes, e.g. 37 becomes "37:00".
			playtimeText.setText(match.getPlaytime() + ":00");
		}
		else
		{
			startTimeText.setText(match.getStartTime().getTimeText(this));
			startDateText.setText(match.getStartTime().getMediumDate());
			startDateText.setVisibility(View.VISIBLE);
			startTimeText.setVisibility(View.VISIBLE);
			livePanel.setVisibility(View.GONE);
		}
		if (settings.isFavoriteMatch(((MatchDetail)this.data).getMatch()))
			favoriteIcon.setImageDrawable(actionBar.getFavoriteActiveIcon());
		else
			favoriteIcon.setImageDrawable(actionBar.getFavoriteIcon());
		if (settings.isNotifyMatch(((MatchDetail)this.data).getMatch()))
			notifyIcon.setImageDrawable(actionBar.getNotifyActiveIcon());
		else
			notifyIcon.setImageDrawable(actionBar.getNotifyIcon());
		summaryView.bindMatch(settings, match);
		summaryView.setHomeClickListener(new MatchHomeTeamClickListener(this));
		summaryView.setAwayClickListener(new MatchAwayTeamClickListener(this));
		
		// Every adapter gets the same detail object on each call, so a refresh or resume rebuilds
		// all tabs.
		eventsAdapter.setMatchData((MatchDetail)data);
		videoAdapter.setMatch((MatchDetail)data);
		statsAdapter.setData((MatchDetail)data);
		homeTeamAdapter.setData(((MatchDetail)data).getMatch().getHomeTeam(), ((MatchDetail)data).getHomePlayerStats());
		awayTeamAdapter.setData(((MatchDetail)data).getMatch().getAwayTeam(), ((MatchDetail)data).getAwayPlayerStats());
		homeLineupsAdapter.setPlayers(((MatchDetail)data).getHomeTeamMembers());
		awayLineupsAdapter.setPlayers(((MatchDetail)data).getAwayTeamMembers());
		pagerAdapter.setMatch(((MatchDetail)data).getMatch());
		
        // With no events, the list becomes INVISIBLE (keeping its space) and a placeholder shows
        // the scheduled date and time instead.
        if (eventsAdapter.getCount() == 0)
        {
            eventList.setVisibility(View.INVISIBLE);
            findViewById(R.id.match_tab_actions_empty).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.match_empty_date)).setText("Match scheduled for\n" + ((MatchDetail)data).getMatch().getStartTime().getFullDate() + ", " + ((MatchDetail)data).getMatch().getStartTime().getTimeText(this));
			boolean hasFlag = false;
			/* Show the flag of the team when exactly one of the teams is a favorite */
			if (settings.isFavoriteTeam(match.getHomeTeam().getTeamId()))
			{
				if (!settings.isFavoriteTeam(match.getAwayTeam().getTeamId()))
				{
					((ImageView)findViewById(R.id.match_empty_flag)).setImageResource(CountryFlagLookup.findByCode(match.getHomeTeam().getLogoId()).getDrawableRes());
					hasFlag = true;
				}
			}
			else
			{
				if (settings.isFavoriteTeam(match.getAwayTeam().getTeamId()))
				{
					((ImageView)findViewById(R.id.match_empty_flag)).setImageResource(CountryFlagLookup.findByCode(match.getAwayTeam().getLogoId()).getDrawableRes());
					hasFlag = true;
				}
			}
			// The flag and the support view share visibility, so both appear only when a flag was
			// set just above.
			findViewById(R.id.match_empty_flag).setVisibility(hasFlag ? View.VISIBLE : View.INVISIBLE);
			findViewById(R.id.match_empty_support).setVisibility(hasFlag ? View.VISIBLE : View.INVISIBLE);
            // The share button appears only when both teams are real.
            findViewById(R.id.match_share_btn).setVisibility(((MatchDetail)data).getMatch().getHomeTeam().isTeamReal() && ((MatchDetail)data).getMatch().getAwayTeam().isTeamReal() ? View.VISIBLE : View.INVISIBLE);
        }
        else
        {
            eventList.setVisibility(View.VISIBLE);
            findViewById(R.id.match_tab_actions_empty).setVisibility(View.INVISIBLE);
        }
        // Stats is enabled when either lineup has players, video when there are videos, and guess
        // per the current event. The events tab is never disabled here.
        tabButtons[1].setEnabled(homeLineupsAdapter.getCount() > 0 || awayLineupsAdapter.getCount() > 0);
        tabButtons[2].setEnabled(videoAdapter.getCount() > 0);
		tabButtons[3].setEnabled(settings.getCurrentEvent().isGuessEnabled());
        guessPanel.bindMatch((MatchDetail)data, settings);
        // If the saved or current tab has just become disabled, fall back to events, which is
        // always enabled.
        if (!tabButtons[currentTab].isEnabled())
        {
            selectTab(0);
        }
	}
	
	@Override
	protected void applyTheme()
	{
        /* Switch the tournament if the intent asks for another one */
        int updateTournament = getIntent().getIntExtra("update_tournament", -1);
        // An extra of -1 (absent) or an unknown id yields null and leaves the tournament
        // untouched.
        Tournament updateEvent = Tournament.getById(updateTournament);
        if (updateEvent != null)
        {
            AppSettings settings = AppSettings.getInstance(this);
            // Only a real change is saved and flagged, so reopening with the same tournament does
            // not trigger the forward in initContent.
            if (settings.getCurrentEvent().getId() != updateTournament)
            {
                settings.setCurrentEvent(updateEvent);
                settings.save(this);
                tournamentChanged = true;
            }
        }
        // Uses the current event after any switch above, so the theme matches the new tournament.
        setTheme(AppSettings.getInstance(this).getCurrentEvent().getThemeResId());
	}
	
	@OnClick
	public void onClickFavorite(View view)
	{
		// Clicks before the data has loaded are ignored.
		if (data == null) return;
		AppSettings settings = AppSettings.getInstance(this);
		Match match = ((MatchDetail)data).getMatch();
		if (settings.isFavoriteMatch(match))
		{
			settings.unfavoriteMatch(match);
			if (!match.getHomeTeam().isTeamReal() && !match.getAwayTeam().isTeamReal())
                /* Forget favorites when it's teams are actually unknown */
				settings.forgetFavoriteMatch(match);
            // Logs the removal with the match id before updating the toast and icon.
            Bundle b = new Bundle();
            b.putString("item_category", "Match");
            b.putString("item_id", String.valueOf(match.getMatchId()));
            analytics.logEvent("remove_from_favorites", b);
            Toast.makeText(this, R.string.match_toast_favorite_remove, Toast.LENGTH_LONG).show();
			favoriteIcon.setImageDrawable(actionBar.getFavoriteIcon());
			// Settings are saved after the icon swap on both branches, so the change persists.
			settings.save(this);
		}
		else
		{
			settings.favoriteMatch(match);
			Bundle b = new Bundle();
			b.putString("item_category", "Match");
			b.putString("item_id", String.valueOf(match.getMatchId()));
			analytics.logEvent("add_to_favorites", b);
			Toast.makeText(this, R.string.match_toast_favorite_add, Toast.LENGTH_LONG).show();
			favoriteIcon.setImageDrawable(actionBar.getFavoriteActiveIcon());
			settings.save(this);
			// After favoriting a match that is not finished and has no notifications yet, offer to
			// subscribe. "Yes" hands the clicked view to NotifyDialogClickListener; "No" only
			// closes the dialog.
			if (!settings.isNotifyMatch(match) && !match.isFinished())
			{
				/* Show dialog, ask to subscribe to push notification */
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Do you want to receive match push notifications?");
				builder.setPositiveButton("Yes", new NotifyDialogClickListener(this, view));
				builder.setNegativeButton("No", null);
				builder.create().show();
			}
		}
	}

	@OnClick
	public void onClickNotify(View view)
	{
		if (data == null) return;
		AppSettings settings = AppSettings.getInstance(this);
		// Already subscribed: passes all four flags false to subscribe and stops.
		if (settings.isNotifyMatch(((MatchDetail)this.data).getMatch()))
		{
			subscribe(false, false, false, false);
            return;
		}
        if (((MatchDetail)this.data).getMatch().isFinished())
        {
            /* Match is over */
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("This match has already ended.");
            builder.setPositiveButton("OK", null);
            builder.create().show();
            return;
        }
		// The second argument is true when either team is not yet real; the third is always false
		// here.
		NotifyDialogFragment.showNotifyDialog(getSupportFragmentManager(), !((MatchDetail) this.data).getMatch().getHomeTeam().isTeamReal() || !((MatchDetail) this.data).getMatch().getAwayTeam().isTeamReal(), false);
	}
	
	@Override
	protected boolean initContent(Bundle savedInstanceState)
	{
		/* As task root or after a tournament change, open the main activity instead */
		if (isTaskRoot() || tournamentChanged)
		{
			/* Launch main activity with proper parameter */
			Intent intent = createForwardIntent(this, MainActivity.class, getIntent());
			// CLEAR_TOP reuses a MainActivity already in the stack. The method returns false
			// before inflating, so the view fields stay null.
			intent.putExtra("which", -2);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return false;
		}

        inflateContent(R.layout.activity_match);
        favoriteIcon = (ImageView)findViewById(R.id.match_favorite);
        notifyIcon = (ImageView)findViewById(R.id.match_notify);
        eventList = (ListView)findViewById(R.id.match_event_list);
        videoList = (ListView)findViewById(R.id.match_video_list);

        phaseText = (TextView)findViewById(R.id.match_phase);
        startDateText = (TextView)findViewById(R.id.match_start_date);
        startTimeText = (TextView)findViewById(R.id.match_start_time);
        placeText = (TextView)findViewById(R.id.match_place);
        playtimeText = (TextView)findViewById(R.id.match_playtime);
        summaryView = (MatchSummary)findViewById(R.id.match_summary);
        // Button and frame arrays must be built in the same order, since both are indexed by tab
        // number.
        tabButtons = new ToggleButton[]{(ToggleButton)findViewById(R.id.match_tab_events), (ToggleButton)findViewById(R.id.match_tab_stats), (ToggleButton)findViewById(R.id.match_tab_video),
        		(ToggleButton)findViewById(R.id.match_tab_guess)};
        tabFrames = new View[]{findViewById(R.id.match_tab_events_frame), findViewById(R.id.match_tab_stats_frame), findViewById(R.id.match_tab_video_frame),
        		findViewById(R.id.match_tab_guess_frame)};
        // Runs before statsPager is assigned below. updateSliderPosition's null check therefore
        // just disables the swipe area if the saved tab is stats.
        selectTab(AppSettings.getInstance(this).getMatchDetailTab());

        /* Setup adapters */
        eventsAdapter = new MatchEventsAdapter(this, AppSettings.getInstance(this).getCurrentEvent());
        eventList.setAdapter(eventsAdapter);
        videoAdapter = new VideoAdapter(this);
        videoList.setAdapter(videoAdapter);
        statsAdapter = new MatchSummaryAdapter(this);
        homeTeamAdapter = new MatchStatsAdapter(this);
        awayTeamAdapter = new MatchStatsAdapter(this);
        homeLineupsAdapter = new LineupsAdapter(this, true);
        awayLineupsAdapter = new LineupsAdapter(this, false);
        /* Load scroller icons*/
        scrollerDisabledIcon = getResources().getDrawable(R.drawable.match_scroller_disabled);
        scrollerActiveIcon = getResources().getDrawable(R.drawable.match_scroller_active);
        scrollerIndicators = new ImageView[]{(ImageView)findViewById(R.id.match_stats_pager_scroller_1), (ImageView)findViewById(R.id.match_stats_pager_scroller_2),
                (ImageView)findViewById(R.id.match_stats_pager_scroller_3), (ImageView)findViewById(R.id.match_stats_pager_scroller_4)};
        statsPager = (ViewPager)findViewById(R.id.match_stats_pager);
        // The pager gets the stats, per-team and lineup adapters, which onDataLoaded later fills.
        pagerAdapter  = new SummaryPagerAdapter(this, (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE), statsAdapter, homeTeamAdapter, awayTeamAdapter, homeLineupsAdapter, awayLineupsAdapter);

        statsPager.setAdapter(pagerAdapter);
        // Page changes go to MatchPageChangeListener, which receives this activity.
        statsPager.setOnPageChangeListener(new MatchPageChangeListener(this));
        eventList.setOnItemClickListener(new MatchPlayerClickListener(this));
        videoList.setOnItemClickListener(new MatchLinkClickListener(this));

        guessPanel = new GuessPanel(this);
		return true;
	}
	
	@Override
	protected void onResume()
	{
		// Rebinds after returning to the screen. Before the first load finishes, this hits the
		// null-data branch.
		super.onResume();
		/* Update our UI */
		onDataLoaded();
	}
	
	/**
	 * Copies three extras with defaults: id -1, force_reload false, update_tournament -1.
	 */
	public static Intent createForwardIntent(Context src, Class<?> dst, Intent base)
	{
		Intent intent = new Intent(src, dst);
        /* Copy values from original intent */
        intent.putExtra("id", base.getLongExtra("id", -1));
        intent.putExtra("force_reload", base.getBooleanExtra("force_reload", false));
		intent.putExtra("update_tournament", base.getIntExtra("update_tournament", -1));
		return intent;
	}

    public void shareMatch()
    {
        // Nothing to share before data is loaded.
        if (data == null) return;
        Intent shareIntent;
        // A selected event takes priority and shares that event. Otherwise only a finished match
        // shares its result, and an unfinished match with no selection shares nothing.
        if (eventsAdapter.getSelectedEvent() != null)
        {
            Bundle b = new Bundle();
            b.putString("item_category", "Match");
            // The analytics item id comes from the intent extra, not from the loaded match.
            b.putString("item_id", String.valueOf(getIntent().getLongExtra("id", 0L)));
            analytics.logEvent("share_action", b);
            shareIntent = ShareIntents.goalShareIntent(((MatchDetail) this.data).getMatch(), eventsAdapter.getSelectedEvent());
        }
        else if (((MatchDetail)this.data).getMatch().isFinished())
        {
            /* End of match, still share */
            Bundle b = new Bundle();
            b.putString("item_category", "Match");
            b.putString("item_id", String.valueOf(getIntent().getLongExtra("id", 0L)));
            analytics.logEvent("share_end_of_match", b);
            shareIntent = ShareIntents.resultShareIntent(((MatchDetail)this.data).getMatch());
        }
        else
        {
            /* There is nothing to share */
            return;
        }
        startActivity(shareIntent);
    }
	
	/**
	 * Moves the loaded match's win tips from the old guess to the new one and redraws. Calls before
	 * data is loaded are ignored.
	 */
	public void updateScore(Guess oldGuess, Guess newGuess)
	{
		if (data != null)
		{
			((MatchDetail)data).getMatch().updateWinTips(oldGuess, newGuess);
			onDataLoaded();
		}
	}
	
	@Override
	public void subscribe(boolean startOfMatch, boolean action, boolean endOfMatch, boolean teamsDecided)
	{
		// Each call starts a new SubscribeNotificationsTask with the four chosen flags.
		new SubscribeNotificationsTask(this, getSupportFragmentManager(), startOfMatch, action, endOfMatch, teamsDecided).execute();
	}

	@Override
	protected String getScreenName()
	{
		return "Match";
	}

    @Override
    protected boolean shouldAutoRefresh()
    {
        // Data that is not loaded yet counts as not refreshing.
        return data != null && ((MatchDetail) this.data).getMatch().isInProgress();
    }

    /* Analytics methods */
	@Override
	protected String getItemCategory()
	{
		return "Match";
	}

	@Override
	protected String getItemId()
	{
		// Same id source as loadData, with the same 0 default.
		return String.valueOf(getIntent().getLongExtra("id", 0L));
	}

    @OnClick
    public void onClickEvents(View view)
    {
        selectTab(0);
    }

    @OnClick
    public void onClickGuess(View view)
    {
    	selectTab(3);
    }

    @OnClick
    public void onClickShareOpen(View v)
    {
        // Kickoff sharing needs the loaded match, so clicks before loading are ignored.
        if (data == null) return;
        Bundle b = new Bundle();
        b.putString("item_category", "Match");
        b.putString("item_id", String.valueOf(getIntent().getLongExtra("id", 0L)));
        analytics.logEvent("share_start_of_match", b);
        startActivity(ShareIntents.kickoffShareIntent(this, ((MatchDetail) this.data).getMatch()));
    }

    @OnClick
    public void onClickStatistics(View view)
    {
        selectTab(1);
    }

    @OnClick
    public void onClickVideo(View view)
    {
        selectTab(2);
    }

	/**
	 * Cancelling the notify dialog changes nothing.
	 */
	@Override
	public void onCancelled()
	{		
	}
}
