/*
 * Passes debounced taps on its view to the news activity's RSS handler with the tapped view; rapid
 * repeat clicks are dropped by the base class.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsRssClickListener extends DebouncingOnClickListener {

    final NewsActivity activity;

    NewsRssClickListener(NewsActivity_ViewBinding viewBinding, NewsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        this.activity.onClickRss(view);
    }

}
