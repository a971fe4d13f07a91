/*
 * Holds the text, the profile icon and the retweet button of one tweet row, looked up once per
 * inflated view.
 */
package cz.sysazo.android.iff.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

class NewsTweetHolder
{
    TextView title;
    ImageView icon;
    View retweetButton;

    NewsTweetHolder(View tweetView) {
        icon  = (ImageView)tweetView.findViewById(R.id.item_news_ico);
        title = (TextView)tweetView.findViewById(R.id.item_news_title);
        // Kept as a plain View; only its tag and click listener are used.
        retweetButton = (View)tweetView.findViewById(R.id.imgRetweet);
        }
    }
