/*
 * Forwards debounced taps to TeamActivity.onClickPlayers; DebouncingOnClickListener drops repeat
 * taps that arrive in quick succession.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamPlayersClickListener extends DebouncingOnClickListener
{
    final TeamActivity activity;

    @Override
    public void doClick(View view)
    {
        this.activity.onClickPlayers(view);
    }


    TeamPlayersClickListener(TeamActivity_ViewBinding binding, TeamActivity activity)
    {
        this.activity = activity;
    }
}
