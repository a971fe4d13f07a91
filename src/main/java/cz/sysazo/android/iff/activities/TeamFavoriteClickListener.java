/*
 * Forwards debounced taps to TeamActivity.onClickFavorite; DebouncingOnClickListener drops repeat
 * taps that arrive in quick succession.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamFavoriteClickListener extends DebouncingOnClickListener
{
    final TeamActivity activity;

    @Override
    public void doClick(View view)
    {
        this.activity.onClickFavorite(view);
    }


    TeamFavoriteClickListener(TeamActivity_ViewBinding binding, TeamActivity activity)
    {
        this.activity = activity;
    }
}
