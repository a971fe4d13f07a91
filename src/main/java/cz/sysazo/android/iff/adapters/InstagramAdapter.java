/*
 * Lists Instagram posts as rows with a caption, an optional owner panel with avatar and username,
 * and a photo. Section headers show an AppDate. Both images are requested from an ImageCache with
 * this adapter as the listener. When a request is not ready, the row shows a transparent
 * placeholder, and onImageLoaded later refreshes the whole list so every row binds again.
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
import cz.sysazo.android.iff.data.InstagramPost;
import cz.sysazo.android.iff.images.ImageCache;
import cz.sysazo.android.iff.images.ImageListener;

public class InstagramAdapter
		extends SectionAdapter
		implements ImageListener
{


	// binds header and item to views - BEGIN

	@Override
	public void bindItem(Object item, View view) {
		InstagramPost instagramPost = (InstagramPost)item;
		UserHolder holder = (UserHolder)view.getTag();

		if (holder == null) {
			holder = new UserHolder(view);
			view.setTag(holder);
        	}

		holder.text.setText(instagramPost.getCaption());

        // The owner panel is shown only when a profile picture URL exists; otherwise it is hidden
        // and the username is left as it was.
        if (instagramPost.getOwnerProfilePicUrl() != null) {
            holder.username.setText(instagramPost.getOwnerUsername());
            
            // A null result means the avatar is not available yet; this adapter is passed as the
            // listener to be told when it arrives.
            Bitmap bitmapAvatar = imageLoader.load(instagramPost.getOwnerProfilePicUrl(), this, true);
            
        	if (bitmapAvatar != null) {
		    	holder.avatar.setImageBitmap(bitmapAvatar);
		    	}
		    else {
		    	// Clears the image a recycled view may still show from another post.
		    	holder.avatar.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
		        }
       
        	holder.panel.setVisibility(View.VISIBLE);
        	}
        else {
        	holder.panel.setVisibility(View.GONE);
            }
        
        // The photo uses get rather than load; either way a null result gets the same transparent
        // placeholder below.
        Bitmap bitmapIcon = imageLoader.get(instagramPost.getThumbnail(), this);
        
        if (bitmapIcon != null) {
        	holder.photo.setImageBitmap(bitmapIcon);
        	}
        else {
        	holder.photo.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
	}

	@Override
	public void bindHeader(Object header, View view) {
		// Header payloads must be AppDate, and the header layout root must be a TextView.
		AppDate appDate = (AppDate)header;
		TextView tv = (TextView)view;
		tv.setText(appDate.getFullDate());
	}

	// binds header and item to views - END


	public InstagramPost getInstagramPost(int rowPosition) {
		AdapterItem listItem = (AdapterItem)getListItem(rowPosition);
		if (listItem.header)
			return null;
		else
			return (InstagramPost)listItem.item;
	}


	private Context context;
	private ImageCache imageLoader;

	public InstagramAdapter(BaseActivityWithMenu context) {
		super(context, R.layout.item_section, R.layout.item_news_instagram, false);

		this.context = context;
		imageLoader = new ImageCache(context,false);
	}

	/**
	 * Redraws every row, so each waiting bind asks the cache again.
	 */
	@Override
	public void onImageLoaded() {
		notifyDataSetChanged();
	}
}
