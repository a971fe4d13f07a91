/*
 * Menu click handler that passes accepted taps to the activity's news handler with the tapped
 * view, while the debouncing base ignores rapid repeats.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuNewsClickListener extends DebouncingOnClickListener {

    final BaseActivityWithMenu activity;

    MenuNewsClickListener(BaseActivityWithMenu_ViewBinding viewBinding, BaseActivityWithMenu activity) {

        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        this.activity.onClickNews(view);
    }

}
