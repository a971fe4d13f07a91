/*
 * Lists tweets as rows with text, the author's profile image and a retweet button, under AppDate
 * section headers. Profile images come from an ImageCache with this adapter as the listener, and a
 * transparent placeholder fills in until onImageLoaded redraws the list. Each retweet button
 * carries its tweet id in its tag for RetweetClickListener, which uses this adapter's context to
 * open the retweet page.
 */
package cz.sysazo.android.iff.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithMenu;
import cz.sysazo.android.iff.data.AppDate;
import cz.sysazo.android.iff.data.TwitterPost;
import cz.sysazo.android.iff.images.ImageCache;
import cz.sysazo.android.iff.images.ImageListener;

public class NewsTweetAdapter
	extends SectionAdapter
	implements ImageListener
{
    
    // binds header and item to views - BEGIN

    @Override
    public void bindItem(Object item, View view) {
        TwitterPost newsTweet = (TwitterPost)item;
        NewsTweetHolder holder = (NewsTweetHolder)view.getTag();
        
        if (holder == null) {
            holder = new NewsTweetHolder(view);
            view.setTag(holder);
            }
        
        holder.title.setText(newsTweet.getText());

        // A null bitmap means the image is not ready; it is requested with this adapter as the
        // listener.
        Bitmap bitmapIcon = imageLoader.get(newsTweet.getUser().getProfileImageUrl(), this);
        
        if (bitmapIcon != null) {
            holder.icon.setImageBitmap(bitmapIcon);
            }
        else {
            holder.icon.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
 
        // RetweetClickListener reads this tag to build the retweet URL, so the id must be stored
        // before any click.
        holder.retweetButton.setTag(newsTweet.getTweetId());
        // A new listener is attached on every bind, replacing the one the recycled view had.
        holder.retweetButton.setOnClickListener(new RetweetClickListener(this));
        }

    @Override
    public void bindHeader(Object header, View view) {
        AppDate appDate = (AppDate)header;
        TextView tv = (TextView)view;
        tv.setText(appDate.getFullDate());
        }

    // binds header and item to views - END


    public TwitterPost getNews(int rowPosition) {
        AdapterItem listItem = (AdapterItem)getListItem(rowPosition);
    	if (listItem.header)
    		return null;
    	else
    		return (TwitterPost)listItem.item;
    	}


    /**
     * Package-private so RetweetClickListener can start an activity with it.
     */
    Context context;
    private ImageCache imageLoader;

    public NewsTweetAdapter(BaseActivityWithMenu context) {
        super(context, R.layout.item_section, R.layout.item_news_tweet, false);

        this.context = context;
        imageLoader = new ImageCache(context,false);
        }

    @Override
    public void onImageLoaded() {
        notifyDataSetChanged();
        }
	}
