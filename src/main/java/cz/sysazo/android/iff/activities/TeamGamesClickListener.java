/*
 * Forwards debounced taps to TeamActivity.onClickGames; DebouncingOnClickListener drops repeat
 * taps that arrive in quick succession.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamGamesClickListener extends DebouncingOnClickListener
{
    final TeamActivity activity;

    @Override
    public void doClick(View view)
    {
        this.activity.onClickGames(view);
    }


    TeamGamesClickListener(TeamActivity_ViewBinding binding, TeamActivity activity)
    {
        this.activity = activity;
    }
}
