/*
 * Binds the team screen after the base binding: taps on the games and players tab buttons and on
 * the favourite and notify icons each get their own listener class, built with this binding and
 * the activity. findRequiredView fails with the given description if one of these views is missing
 * from the layout.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cz.sysazo.android.iff.R;

public class TeamActivity_ViewBinding extends BaseActivityWithMenu_ViewBinding {
    @UiThread
    public TeamActivity_ViewBinding(TeamActivity target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.team_tab_games, "method 'onClickGames'");
        view.setOnClickListener(new TeamGamesClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.team_tab_players, "method 'onClickPlayers'");
        view.setOnClickListener(new TeamPlayersClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.team_favorite, "method 'onClickFavorite'");
        view.setOnClickListener(new TeamFavoriteClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.team_notify, "method 'onClickNotify'");
        view.setOnClickListener(new TeamNotifyClickListener(this, target));
    }
}
