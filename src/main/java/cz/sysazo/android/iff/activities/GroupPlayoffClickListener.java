/*
 * Forwards debounced taps on the playoff button to GroupStandingsActivity.onClickPlayoff;
 * DebouncingOnClickListener drops repeat taps that arrive in quick succession.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupPlayoffClickListener extends DebouncingOnClickListener
{
    final GroupStandingsActivity activity;

    @Override
    public void doClick(View view)
    {
        this.activity.onClickPlayoff(view);
    }


    GroupPlayoffClickListener(GroupStandingsActivity_ViewBinding binding, GroupStandingsActivity activity)
    {
        this.activity = activity;
    }
}
