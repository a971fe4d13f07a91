/*
 * Opens a tapped Instagram post's URL through an ACTION_VIEW intent, taking the post from the news
 * activity's Instagram adapter.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.data.InstagramPost;

class NewsUrlItemClickListener implements AdapterView.OnItemClickListener {

    final NewsActivity activity;

    NewsUrlItemClickListener(NewsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        InstagramPost entry = this.activity.instagramAdapter.getInstagramPost(i);
        // A missing post or a null URL makes the tap do nothing. Otherwise the URL string is
        // parsed into a Uri and handed to any app that can view it.
        if (entry != null) {
            String url = entry.getUrl();
            if (url != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                this.activity.startActivity(intent);
            }
        }
    }

}
