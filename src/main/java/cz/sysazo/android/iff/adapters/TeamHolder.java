/*
 * Holds the flag, name and favourite icon of one team row, looked up once per inflated view.
 */
package cz.sysazo.android.iff.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

class TeamHolder
{
    ImageView flag;
    TextView name;
    ImageView favorite;
    
    /**
     * FavoriteTeamAdapter creates this only for an untagged view and then stores it as the tag.
     */
    TeamHolder(View teamView) {
        flag = (ImageView)teamView.findViewById(R.id.item_team_flag);
        name = (TextView)teamView.findViewById(R.id.item_team_name);
        favorite = (ImageView)teamView.findViewById(R.id.item_team_favorite);
        }
    }
