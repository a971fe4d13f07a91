/*
 * Linear layout that asks an attached leaderboard activity to schedule a refresh after layout
 * passes that change its bounds; until setActivity is called, layout changes trigger nothing.
 */
package cz.sysazo.android.iff.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cz.sysazo.android.iff.activities.LeaderboardActivity;

public class LeaderboardLinearLayout extends LinearLayout {
    public LeaderboardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(LeaderboardActivity activity) {
        this.activity = activity;
    }

    private LeaderboardActivity activity;

    // notify the activity whenever the layout bounds change
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // changed is false when the bounds stay the same, so repeated passes at one size schedule
        // nothing.
        if (changed && activity != null) activity.scheduleRefresh();
    }

}
