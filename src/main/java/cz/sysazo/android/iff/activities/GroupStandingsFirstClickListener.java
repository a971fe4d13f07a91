/*
 * Forwards a debounced click to GroupStandingsActivity.onClickGroup with the tapped view, so the
 * activity tells the groups apart by view; the binding argument is not kept.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupStandingsFirstClickListener extends DebouncingOnClickListener {
    final GroupStandingsActivity activity;

    GroupStandingsFirstClickListener(GroupStandingsActivity_ViewBinding binding, GroupStandingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickGroup(view);
    }
}
