/*
 * Holds the widgets of one Instagram row (owner panel, avatar, photo, caption and username),
 * looked up once per inflated view.
 */
package cz.sysazo.android.iff.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

class UserHolder
{
    View panel;
    ImageView avatar;
    ImageView photo;
    TextView text;
    TextView username;
    
    UserHolder(View itemView) {
    	// A plain View, since InstagramAdapter only toggles its visibility.
    	panel = itemView.findViewById(R.id.panelUser);
        avatar = (ImageView)itemView.findViewById(R.id.imgAvatar);
        photo = (ImageView)itemView.findViewById(R.id.imgPhoto);
        text = (TextView)itemView.findViewById(R.id.txtText);
        username = (TextView)itemView.findViewById(R.id.txtUsername);
        }
    }
