/*
 * Wires the menu views for BaseActivityWithMenu. The superclass constructor binds the refresh
 * frame first; then the slider and the two division buttons are stored in the activity's fields,
 * and each menu entry gets a listener that forwards to its click method. Every lookup uses
 * findRequiredView, so the base layout must contain all these ids, including the leader and guide
 * entries that may be hidden. Each listener holds the activity passed in as target.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.okcommon.views.SliderView;

public class BaseActivityWithMenu_ViewBinding extends BaseActivityWithData_ViewBinding {

    @UiThread
    public BaseActivityWithMenu_ViewBinding(BaseActivityWithMenu target, View source) {
        super(target, source);
        // castView throws if the view found is not a SliderView.
        target.slider = (SliderView) Utils.castView(Utils.findRequiredView(source, R.id.base_sliding_menu, "field \'slider\'"), R.id.base_sliding_menu, "field \'slider\'", SliderView.class);
        View view = Utils.findRequiredView(source, R.id.menu_btn_div_a, "field \'divA\' and method \'onDivClick\'");
        target.divA = (Button) Utils.castView(view, R.id.menu_btn_div_a, "field \'divA\'", Button.class);
        view.setOnClickListener(new MenuDivClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.menu_btn_div_b, "field \'divB\' and method \'onDivClick\'");
        target.divB = (Button) Utils.castView(view, R.id.menu_btn_div_b, "field \'divB\'", Button.class);
        // Both division buttons get click listeners for onDivClick, which tells them apart by
        // comparing the view with divA.
        view.setOnClickListener(new MenuDivTouchListener(this, target));
        view = Utils.findRequiredView(source, R.id.actionbar_menu_button, "method \'onShowMenu\'");
        view.setOnClickListener(new ShowMenuClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.menu_tournaments, "method \'onClickTournaments\'");
        view.setOnClickListener(new TournamentsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.menu_matches, "method \'onClickMatches\'");
        view.setOnClickListener(new MenuMatchesClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.menu_teams, "method \'onClickTeams\'");
        view.setOnClickListener(new MenuTeamsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.menu_standings, "method \'onClickStandings\'");
        view.setOnClickListener(new MenuStandingsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.menu_best_players, "method \'onClickBestPlayers\'");
        view.setOnClickListener(new MenuBestPlayersClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.menu_news, "method \'onClickNews\'");
        view.setOnClickListener(new MenuNewsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.menu_leader, "method \'onClickLeader\'");
        view.setOnClickListener(new LeaderClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.menu_guide, "method \'onClickEventGuide\'");
        view.setOnClickListener(new EventGuideClickListener(this, target));
    }
}
