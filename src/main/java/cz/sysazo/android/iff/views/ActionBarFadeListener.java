/*
 * Once the action bar's refresh-background fade-out ends, hides that background, clears its shown
 * flag and reapplies the refresh icon, leaving the inactive drawable unless refreshing is set.
 */
package cz.sysazo.android.iff.views;

import android.view.View;
import android.view.animation.Animation;

class ActionBarFadeListener implements Animation.AnimationListener {
    ActionBarFadeListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }
    final ActionBar actionBar;
    public void onAnimationStart(Animation animation) { }
    public void onAnimationEnd(Animation animation) {
        actionBar.refreshBgView.setVisibility(View.INVISIBLE);
        actionBar.refreshBgShown = false;
        actionBar.updateRefreshIcon();
    }
    public void onAnimationRepeat(Animation animation) { }
}
