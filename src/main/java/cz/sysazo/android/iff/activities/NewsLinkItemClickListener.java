/*
 * Opens a tapped RSS news entry's link in whatever app handles ACTION_VIEW for that URI, usually a
 * browser.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.data.MatchEntry;

class NewsLinkItemClickListener implements AdapterView.OnItemClickListener {

    final NewsActivity activity;

    NewsLinkItemClickListener(NewsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        MatchEntry entry = this.activity.rssAdapter.getNews(i);
        // An entry that is null at this position, as when the adapter has none there, does
        // nothing.
        if (entry != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Unlike the tweet and Instagram listeners, the link is parsed without a null check,
            // so it must be non-null for every entry.
            intent.setData(Uri.parse(entry.getLink()));
            this.activity.startActivity(intent);
        }
    }

}
