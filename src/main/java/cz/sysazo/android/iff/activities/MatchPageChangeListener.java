/*
 * Keeps the match activity's page indicator images in step with the ViewPager, then lets the
 * activity reposition its slider.
 */
package cz.sysazo.android.iff.activities;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

/**
 * Listener for page changes in the match detail view
 */
class MatchPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final MatchActivity activity;

    MatchPageChangeListener(MatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Only the indicator at the selected index gets the active icon; with three indicators and
        // position 1, the middle one is active and the other two are disabled.
        for (int i = 0; i < activity.scrollerIndicators.length; ++i) {
            ImageView indicator = activity.scrollerIndicators[i];
            indicator.setImageDrawable(i == position
                    ? activity.scrollerActiveIcon
                    : activity.scrollerDisabledIcon);
        }
        activity.updateSliderPosition();
    }

}
