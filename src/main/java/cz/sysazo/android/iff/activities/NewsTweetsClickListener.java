/*
 * Forwards accepted taps on its view to the news activity's tweets handler with the tapped view,
 * while the debouncing base ignores quick repeats.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsTweetsClickListener extends DebouncingOnClickListener {

    final NewsActivity activity;

    NewsTweetsClickListener(NewsActivity_ViewBinding viewBinding, NewsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        this.activity.onClickTweets(view);
    }

}
