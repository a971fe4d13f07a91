/*
 * Shows the tipster leaderboard for the current event, fitting as many top rows as the screen
 * height allows and, when the user's neighbourhood falls below them, adding it after a gray
 * separator. initContent may open LeaderboardAdActivity, at most once per 8 hours per tournament.
 * loadData stores userId and fetches a TipsterList. onDataLoaded rebuilds every row from that data
 * through addEntryRow, which keeps the user's own edit button and field so showEditor can reveal
 * them later. editButton, editField and userId are the state shared between these steps.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cz.sysazo.android.iff.AccountException;
import cz.sysazo.android.iff.AccountProvider;
import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.Tournament;
import cz.sysazo.android.iff.data.Tipster;
import cz.sysazo.android.iff.data.TipsterList;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.views.LeaderboardLinearLayout;
import base.ui.widget.text.font.style.helper.TextFormatter;

import java.util.Locale;

public class LeaderboardActivity extends BaseActivityWithMenu {
    private final Handler refreshHandler = new Handler();
    /**
     * The Handler is bound to the looper of the thread that constructs the activity, and
     * scheduleRefresh posts this task to it.
     */
    private final Runnable refreshTask = new LeaderboardRefreshRunnable(this);
    private LeaderboardLinearLayout contentLayout;
    private ImageButton editButton;
    /**
     * Package-visible and null until the user's own row is rendered; onDataLoaded resets it on
     * every rebuild.
     */
    EditText editField;
    /**
     * Set by loadData; showEditor does nothing while it is null.
     */
    String userId;

    @Override
    protected String getItemId() {
        final AppSettings settings = AppSettings.getInstance(this);
        // Formatted as "titleId,seasonId" with Locale.US so the digits stay ASCII.
        // LeaderboardAdActivity logs the same format.
        return String.format(Locale.US, "%d,%d", settings.getEventTitleId(), settings.getEventSeasonId());
    }

    @Override
    protected boolean initContent(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_leaderboard);
        contentLayout = findViewById(R.id.leaderboard_content);
        contentLayout.setActivity(this);
        final AppSettings settings = AppSettings.getInstance(this);
        final Tournament tournament = settings.getCurrentEvent();
        if (tournament.hasLeaderboardAd()) {
            int adDate = settings.getAdShown(tournament.getId());
            // Seconds since the epoch, the same unit that is stored through setAdShown.
            int now = (int) (System.currentTimeMillis() / 1000L);
            // show the ad at most once per 8 hours
            if (now - adDate > 28800) {
                // The time is saved before the ad starts, so the 8-hour window counts from this
                // launch.
                settings.setAdShown(tournament.getId(), now);
                settings.save(this);
                startActivity(new Intent(this, LeaderboardAdActivity.class));
                overridePendingTransition(R.anim.grow_x, 0);
            }
        }
        return true;
    }

    @Override
    protected TipsterList loadData() throws ResponseException {
        try {
            userId = AccountProvider.getInstance().getUserId(this);
        } catch (AccountException exception) {
            // Wrapped so that account failures reach the caller as the ResponseException that
            // loadData declares.
            throw new ResponseException(exception);
        }
        final AppSettings settings = AppSettings.getInstance(this);
        return TipsterList.fetch(this, settings.getEventTitleId(), settings.getEventSeasonId(), userId, 30, 2);
    }

    /**
     * Marks a row as the user's own when its placement equals myPlacement, so when myPlacement is
     * -1 no row matches. Only other rows get the alternating background, because the user's row
     * has its own layout. When several rows match, the views of the last one rendered are kept for
     * showEditor.
     */
    private void addEntryRow(LayoutInflater layoutInflater, Tipster tipster, int myPlacement, boolean isIndexEven) {
        boolean isTheConcernedTipster = tipster.getPlacement() == myPlacement;
        int id = isTheConcernedTipster ? R.layout.item_leader_me : R.layout.item_leader_normal;
        View view = layoutInflater.inflate(id, contentLayout, false);
        if (!isTheConcernedTipster) {
            view.setBackgroundResource(isIndexEven ? R.drawable.common_row_odd : R.drawable.common_row_even);
        }
        if (tipster.getPlacementFrom() <= 3) {
            int placement = tipster.getPlacementFrom();
            // Placement 1 is gold and 2 is silver; any other placementFrom of 3 or less, including
            // 0 or a negative value, gets bronze.
            int medalResId = (placement == 1 ? R.drawable.playoff_ico_gold : (placement == 2 ? R.drawable.playoff_ico_silver : R.drawable.playoff_ico_bronze));
            ((ImageView) view.findViewById(R.id.leaderboard_medal)).setImageResource(medalResId);
        } else {
            ((TextView) view.findViewById(R.id.leaderboard_placement)).setText(Integer.toString(tipster.getPlacementFrom()));
        }
        // The fallback name is used only for display, while the edit field below is left empty.
        String name = tipster.getName() == null ? (isTheConcernedTipster ? "Me" : "User") : tipster.getName();
        ((TextView) view.findViewById(R.id.leaderboard_name)).setText(name);
        if (isTheConcernedTipster) {
            editButton = view.findViewById(R.id.leaderboard_edit_btn);
            editButton.setOnClickListener(new LeaderboardEditClickListener(this));
            editField = view.findViewById(R.id.leaderboard_edit);
            editField.setText(tipster.getName() == null ? "" : tipster.getName());
        }
        ((TextView) view.findViewById(R.id.leaderboard_points)).setText(Integer.toString(tipster.getPoints()));

        view.setOnClickListener(new ScoringDetailClickListener(this, tipster, isTheConcernedTipster));
        contentLayout.addView(view);
    }

    @Override
    protected String getScreenName() {
        return "Leaderboard";
    }

    @Override
    protected String getItemCategory() {
        return "Leaderboard";
    }

    @Override
    protected void onDataLoaded() {
        // With no data the previous rows stay on screen unchanged.
        if (data == null) {
            return;
        }
        contentLayout.removeAllViews();
        // Cleared so that showEditor cannot act on views from a previous rebuild.
        editButton = null;
        editField = null;
        Tipster[] topN = ((TipsterList) data).getTopN();
        Tipster[] mdIdTipsters = ((TipsterList) data).getTipsterByMdId();
        if (topN == null) {
            contentLayout.setVisibility(View.INVISIBLE);
            findViewById(R.id.leaderboard_empty).setVisibility(View.VISIBLE);
            return;
        } else {
            findViewById(R.id.leaderboard_empty).setVisibility(View.INVISIBLE);
        }
        // Works in pixels: the 28 dp header and 90 dp footer are removed from the layout height.
        // For example, at density 2 with a height of 1000 this leaves 1000 - 56 - 180 = 764. If
        // the view has not been laid out yet, the height is 0 and the method returns below without
        // rendering anything.
        int layoutHeight = contentLayout.getHeight();
        float density = getResources().getDisplayMetrics().density;
        int footerHeight = (int) (90.f * density + 0.5);
        int headerHeight = (int) (28.f * density + 0.5);
        int rowHeight = (int) (25.f * density + 0.5);
        int myRowHeight = (int) (42.f * density + 0.5);
        int graySmallRowHeight = (int) (22.f * density + 0.5);
        layoutHeight -= headerHeight;
        layoutHeight -= footerHeight;

        if (layoutHeight < 0) {
            return;
        }
        // neighbourhoodShown == 1 means the user's neighbourhood is shown separately below a gray separator
        int neighbourhoodShown;
        int topRowCount;

        int myPlacement = -1;
        int myPlacementFrom = -1;

        if (mdIdTipsters != null) {
            for (int i = 0; i < mdIdTipsters.length; ++i) {
                // Only a tipster flagged 1 gives the user's placement; with no flagged tipster
                // both values stay -1.
                if (mdIdTipsters[i].getMdIdFlag() == 1) {
                    myPlacement = mdIdTipsters[i].getPlacement();
                    myPlacementFrom = mdIdTipsters[i].getPlacementFrom();
                    break;
                }
            }

            // Reserves room for the whole neighbourhood: one 42 dp row for the user and 25 dp rows
            // for the rest. Continuing the example with 5 neighbours: 764 - (4*50 + 84) = 480, so
            // 9 plain rows fit beside them.
            int heightWithoutGrays = layoutHeight - ((mdIdTipsters.length - 1) * rowHeight + myRowHeight);
            int numOfVisibleElementsWithoutGrays = heightWithoutGrays / rowHeight;
            // If the neighbourhood starts within the rows that fit, for example at placement 10 or
            // better here, it already appears in the top list and no separate block is needed.
            boolean neighbourhoodInTopRows = (mdIdTipsters[0].getPlacement() <= numOfVisibleElementsWithoutGrays + 1);

            if (!neighbourhoodInTopRows) {
                // A 22 dp gray separator is also reserved, giving (480 - 44) / 50 = 8 top rows in
                // the example.
                topRowCount = (heightWithoutGrays - graySmallRowHeight) / rowHeight;
                neighbourhoodShown = 1;
            } else {
                // The user's taller row is counted once, giving (764 - 84) / 50 + 1 = 14 rows in
                // the example.
                topRowCount = (layoutHeight - myRowHeight) / rowHeight + 1;
                neighbourhoodShown = 0;
            }
        } else {
            // Without a neighbourhood every row is a plain row, giving 764 / 50 = 15 rows in the
            // example.
            topRowCount = layoutHeight / rowHeight;
            neighbourhoodShown = 0;
        }
        LayoutInflater layoutInflater = getLayoutInflater();
        layoutInflater.inflate(R.layout.item_leader_header, contentLayout, true);
        boolean isIndexEven = true;
        // The loop is also bounded by topN.length, so a short list leaves blank space instead of
        // going out of range.
        for (int i = 0; i < topRowCount && i < topN.length; ++i) {
            addEntryRow(layoutInflater, topN[i], myPlacement, isIndexEven);
            isIndexEven = !isIndexEven;
        }
        if (neighbourhoodShown == 1) {
            layoutInflater.inflate(R.layout.item_leader_gray, contentLayout, true);
            // Flipping the parity keeps the row colours alternating across the separator.
            isIndexEven = !isIndexEven;
            if (mdIdTipsters != null) {
                for (int i = 0; i < mdIdTipsters.length; ++i) {
                    addEntryRow(layoutInflater, mdIdTipsters[i], myPlacement, isIndexEven);
                    isIndexEven = !isIndexEven;
                }
            }
        }
        // The footer is inflated without being attached, so its text can be set before addView
        // places it last.
        View footerView = layoutInflater.inflate(R.layout.item_leader_footer, contentLayout, false);

        // The position text appears only when a positive placement of the user was found.
        if (myPlacementFrom > 0) {
            String placeText = TextFormatter.toOrdinal(myPlacementFrom);
            String infoText = String.format(Locale.US, "You are currently on the %s place\nfrom %d contestants.", placeText, ((TipsterList) data).getTipstersCount());
            ((TextView) footerView.findViewById(R.id.leaderboard_info)).setText(TextFormatter.format(infoText));
        }
        contentLayout.addView(footerView);
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void scheduleRefresh() {
        // Each call enqueues one more run of refreshTask.
        refreshHandler.post(refreshTask);
    }

    /**
     * Does nothing until the user's row has been rendered and userId is known. It then swaps the
     * edit button for the field, attaches the editor listener, forces the soft keyboard open and
     * focuses the field.
     */
    public void showEditor() {
        if (editButton != null && userId != null) {
            editButton.setVisibility(View.INVISIBLE);
            editField.setVisibility(View.VISIBLE);
            editField.setOnEditorActionListener(new LeaderboardSearchEditorListener(this));
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            editField.requestFocus();
        }
    }
}
