/*
 * On a click, opens the Twitter retweet intent URL for the tweet id stored in the clicked view's
 * tag, using the adapter's context.
 */
package cz.sysazo.android.iff.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RetweetClickListener
        implements View.OnClickListener
{
    final NewsTweetAdapter adapter;

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent("android.intent.action.VIEW");
    	// The tag is turned into text, so an id of 123 gives "...retweet?tweet_id=123".
    	myIntent.setData(Uri.parse("https://twitter.com/intent/retweet?tweet_id="+v.getTag()));
        adapter.context.startActivity(myIntent);
        }

    
    RetweetClickListener(NewsTweetAdapter adapter) {
        this.adapter = adapter;
        }
    }
