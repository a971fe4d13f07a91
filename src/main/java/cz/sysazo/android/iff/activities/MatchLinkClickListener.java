/*
 * Opens a match video in an external viewer when its row in the match activity's list is tapped,
 * looking the video up in the activity's video adapter by position.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cz.sysazo.android.iff.data.Video;

/**
 * Match link click listener
 */
class MatchLinkClickListener implements AdapterView.OnItemClickListener {

    final MatchActivity activity;

    MatchLinkClickListener(MatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Video video = activity.videoAdapter.getVideoAt(position);
        // Rows without a video or without a URL are ignored, so no intent is started for them.
        if (video == null || video.getUrl() == null) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getUrl())));
    }

}
