/*
 * Attaches a separate click listener, built from this binding and the target activity, to each of
 * the three news tab buttons after the base binding has run; a missing button id fails the bind.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cz.sysazo.android.iff.R;

public class NewsActivity_ViewBinding extends BaseActivityWithMenu_ViewBinding {
  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.news_tab_button_rss, "method 'onClickRss'");
    view.setOnClickListener(new NewsRssClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.news_tab_button_tweets, "method 'onClickTweets'");
    view.setOnClickListener(new NewsTweetsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.news_tab_button_instagram, "method 'onClickInstagram'");
    view.setOnClickListener(new NewsInstagramClickListener(this, target));
  }
}
