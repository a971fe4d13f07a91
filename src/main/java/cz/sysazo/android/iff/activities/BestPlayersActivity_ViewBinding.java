/*
 * Adds click bindings for the shooters and goalkeepers tabs on top of the menu bindings, routing
 * them to onClickShooters and onClickGoalkeepers. The empty tab gets no click handler, so it can
 * only be selected through the fallback in onDataLoaded.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cz.sysazo.android.iff.R;

public class BestPlayersActivity_ViewBinding extends BaseActivityWithMenu_ViewBinding {

    @UiThread
    public BestPlayersActivity_ViewBinding(BestPlayersActivity target, View source) {
        super(target, source);
        View view = Utils.findRequiredView(source, R.id.best_players_tab_shooters, "method \'onClickShooters\'");
        view.setOnClickListener(new BestPlayersShootersClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.best_players_tab_goalkeepers, "method \'onClickGoalkeepers\'");
        view.setOnClickListener(new BestPlayersGoalkeepersClickListener(this, target));
    }
}
