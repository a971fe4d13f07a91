/*
 * Calls the news activity's Instagram handler with the tapped view for every click the debouncing
 * base class accepts, skipping quick repeats.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsInstagramClickListener extends DebouncingOnClickListener {

    final NewsActivity activity;

    NewsInstagramClickListener(NewsActivity_ViewBinding viewBinding, NewsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        this.activity.onClickInstagram(view);
    }

}
