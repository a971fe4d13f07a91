/*
 * Forwards debounced taps to TeamActivity.onClickNotify; DebouncingOnClickListener drops repeat
 * taps that arrive in quick succession.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamNotifyClickListener extends DebouncingOnClickListener
{
    final TeamActivity activity;

    @Override
    public void doClick(View view)
    {
        this.activity.onClickNotify(view);
    }


    TeamNotifyClickListener(TeamActivity_ViewBinding binding, TeamActivity activity)
    {
        this.activity = activity;
    }
}
