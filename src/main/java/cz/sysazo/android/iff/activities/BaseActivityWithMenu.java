/*
 * Adds a sliding menu to the data screens. inflateContent puts the subclass layout into a stub of
 * the shared base layout, hides menu entries the current tournament lacks, and binds the views.
 * Most menu taps close the slider and then open a MainActivity section chosen by the number given
 * to openSection. The division buttons switch between a tournament's two divisions, and the back
 * and menu keys open or close the slider. Subclasses supply initContent, which onCreate reaches
 * through initFromBundle after isRoot has been read from the intent.
 */
package cz.sysazo.android.iff.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.Tournament;
import cz.sysazo.android.okcommon.views.SliderView;

import java.util.Calendar;

public abstract class BaseActivityWithMenu extends BaseActivityWithData {

    @BindView(R.id.base_sliding_menu) SliderView slider;
    @BindView(R.id.menu_btn_div_a) Button divA;
    @BindView(R.id.menu_btn_div_b) Button divB;

    /**
     * Set from the "isRoot" intent extra; a root screen uses back to open the menu instead of
     * leaving.
     */
    protected boolean isRoot;

    @Override
    public void onBackPressed() {
        // On a root screen the first back opens the slider. A second back while it is open starts
        // MainActivity with "which" set to -1, and CLEAR_TOP closes any activities above an
        // existing MainActivity instance.
        if (this.isRoot) {
            if (!this.slider.isOpen()) {
                this.slider.open();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("which", -1);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
            }
        } else {
            super.onBackPressed();
            this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }

    }

    @OnClick
    public void onClickBestPlayers(View view) {
        this.openSection(4);
    }

    @OnClick
    public void onClickEventGuide(View view) {
        // Below 50 the alert is shown: the stored version becomes 50 and is saved, so later taps
        // close the slider and go straight to ProgrammeDocumentOpener.
        if (AppSettings.getInstance(this).getPdfViewedVersion() < 50) {
            AppSettings.getInstance(this).setPdfViewedVersion(50);
            AppSettings.getInstance(this).save(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.document_open_alert);
            builder.setPositiveButton(R.string.common_ok, new MenuDialogClickListener(this));
            builder.create().show();
        } else {
            this.slider.closeAndNotify(new ProgrammeDocumentOpener(this));
        }
    }

    @OnClick
    public void onClickLeader(View view) {
        this.openSection(6);
    }

    @OnClick
    public void onClickMatches(View view) {
        this.openSection(0);
    }

    @OnClick
    public void onClickNews(View view) {
        this.openSection(5);
    }

    @OnClick
    public void onClickStandings(View view) {
        // Mode 0 always shows group standings. In any other mode the group table shows until the
        // event start time and the playoff after it, comparing the current time in milliseconds
        // with the stored start.
        if (AppSettings.getInstance(this).getCurrentEvent().getStandingsMode() == 0) {
            this.showGroupStandings();
        } else if (Calendar.getInstance().getTime().getTime() < AppSettings.getInstance(this).getEventStartTime()) {
            this.showGroupStandings();
        } else {
            this.showPlayoff();
        }

    }

    @OnClick
    public void onClickTeams(View view) {
        this.openSection(1);
    }

    @OnClick
    public void onClickTournaments(View view) {
        this.slider.closeAndNotify(new TournamentSelectionOpener(this));
    }

    @OnClick
    public void onDivClick(View view) {
        Tournament tournament = AppSettings.getInstance(this).getCurrentEvent();
        // Without divisions the tap does nothing.
        if (!tournament.hasDivisions()) {
            return;
        }

        // divA selects division 0 and any other view selects division 1.
        TournamentSelectionActivity.selectTournament(this, tournament.getDivision(view == this.divA ? 0 : 1));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // the menu key toggles the slider
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (this.slider.isOpen()) {
                this.slider.close();
            } else {
                this.slider.open();
            }

            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @OnClick
    public void onShowMenu(View view) {
        this.slider.open();
    }

    public void showGroupStandings() {
        this.openSection(2);
    }

    public void showPlayoff() {
        this.openSection(3);
    }

    /**
     * Must run from initContent before any bound field is used, because ButterKnife.bind only
     * happens here.
     */
    protected View inflateContent(int layoutResId) {
        this.setContentView(R.layout.activity_base);
        Tournament tournament = AppSettings.getInstance(this).getCurrentEvent();
        // Menu entries the tournament lacks are gone and take no space.
        this.findViewById(R.id.menu_leader).setVisibility(tournament.hasLeader() ? View.VISIBLE : View.GONE);
        this.findViewById(R.id.menu_guide).setVisibility(tournament.hasGuide() ? View.VISIBLE : View.GONE);
        ViewStub stub = (ViewStub) this.findViewById(R.id.base_slider_stub);
        stub.setLayoutResource(layoutResId);
        View content = stub.inflate();
        // Binding comes after the stub is inflated, so views in the subclass layout exist when the
        // binding looks them up.
        ButterKnife.bind(this);
        if (tournament.hasDivisions()) {
            this.divA.setVisibility(View.VISIBLE);
            this.divB.setVisibility(View.VISIBLE);
            // The button for the division already shown is disabled. For example, if the current
            // event has division 0's id, divA is off and divB is on.
            this.divA.setEnabled(tournament.getId() != tournament.getDivision(0).getId());
            this.divB.setEnabled(tournament.getId() != tournament.getDivision(1).getId());
        } else {
            // Invisible, so the buttons keep their space when there are no divisions.
            this.divA.setVisibility(View.INVISIBLE);
            this.divB.setVisibility(View.INVISIBLE);
        }

        return content;
    }

    protected abstract boolean initContent(Bundle savedInstanceState);

    @Override
    protected boolean initFromBundle(Bundle savedInstanceState) {
        this.isRoot = this.getIntent().getBooleanExtra("isRoot", false);
        return this.initContent(savedInstanceState);
    }

    /**
     * Section numbers used here are 0 matches, 1 teams, 2 group standings, 3 playoff, 4 best
     * players, 5 news and 6 leader; the opener runs once the slider has closed.
     */
    private void openSection(int section) {
        this.slider.closeAndNotify(new MainActivityOpener(this, section));
    }
}
