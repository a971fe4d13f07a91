/*
 * Opens the link of a tapped tweet through an ACTION_VIEW intent, taking the post from the news
 * activity's tweets adapter.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.data.TwitterPost;

class NewsTweetItemClickListener implements AdapterView.OnItemClickListener {

    final NewsActivity activity;

    NewsTweetItemClickListener(NewsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        TwitterPost post = this.activity.tweetsAdapter.getNews(i);
        // Both a missing post and a post with no link URI end the tap without any action, so
        // link-less tweets simply do nothing when tapped.
        if (post != null) {
            Uri uri = post.getLinkUri();
            if (uri != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                this.activity.startActivity(intent);
            }
        }
    }

}
