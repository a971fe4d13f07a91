/*
 * Forwards a debounced click on the playoff screen to onClickGroups, the same method the tilt
 * detector calls with a null view.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayoffClickListener extends DebouncingOnClickListener {
    final PlayoffActivity activity;

    PlayoffClickListener(PlayoffActivity_ViewBinding binding, PlayoffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickGroups(view);
    }
}
