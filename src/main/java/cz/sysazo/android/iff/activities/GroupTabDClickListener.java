/*
 * Forwards debounced taps on group tab D to GroupStandingsActivity.onClickGroup, passing the
 * tapped view so the activity can find the tab's index by identity.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupTabDClickListener extends DebouncingOnClickListener
{
    final GroupStandingsActivity activity;

    @Override
    public void doClick(View view)
    {
        this.activity.onClickGroup(view);
    }


    GroupTabDClickListener(GroupStandingsActivity_ViewBinding binding, GroupStandingsActivity activity)
    {
        this.activity = activity;
    }
}
