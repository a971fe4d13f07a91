/*
 * Lists teams with a flag, a name and a favourite marker, where the marker is checked when the
 * team id is in a set the caller passes to the constructor. Section headers are drawn as blank
 * TextViews. bindItem looks up the id in that set on every bind, so changes the caller makes to
 * the same set show on the next refresh.
 */
package cz.sysazo.android.iff.adapters;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithData;
import cz.sysazo.android.iff.data.Team;
import cz.sysazo.android.iff.images.CountryFlagLookup;

import java.util.Set;

public class FavoriteTeamAdapter
	extends SectionAdapter
{

    private Drawable favoriteNormal;
    private Drawable favoriteChecked;
    
    /**
     * A raw Set tested with contains, which uses equals; it must hold values of the same boxed
     * type that getTeamId returns, or no team shows as checked.
     */
    private Set favoriteIds;


    // binds header and item to views - BEGIN

    @Override
    public void bindItem(Object item, View view) {
        Team row = (Team)item;
        TeamHolder holder = (TeamHolder)view.getTag();
        
        if (holder == null) {
            holder = new TeamHolder(view);
            view.setTag(holder);
            }
        
        holder.flag.setImageResource(CountryFlagLookup.findByCode(row.getLogoId()).getDrawableRes());
        holder.name.setText(row.getName());
        
        // Checked once per bind, so the marker follows the set's contents as of the latest redraw.
        if (favoriteIds.contains(row.getTeamId())) {
            holder.favorite.setImageDrawable(favoriteChecked);
            }
        else {
            holder.favorite.setImageDrawable(favoriteNormal);
            }
    	}

    @Override
    public void bindHeader(Object header, View view) {
        // The header payload must be an Integer or this cast throws. The text is always set to
        // empty whatever the value.
        Integer conferenceID = (Integer)header;
        
        // The header layout's root view must itself be a TextView for this cast to succeed.
        TextView tv = (TextView)view;
        tv.setText("");
        }

    // binds header and item to views - END


    public Team getTeam(int position) {
    	AdapterItem item = (AdapterItem)getListItem(position);
    	if (item.header)
    		return null;
    	else
    		return (Team)item.item;
    	}


    /**
     * The set is kept by reference, not copied; later changes by the caller take effect after
     * notifyDataSetChanged.
     */
    public FavoriteTeamAdapter(BaseActivityWithData context, Set favoriteIds) {
        // false skips the common backgrounds; the team-row pair is assigned below instead.
        super(context, R.layout.item_section, R.layout.item_fav_team, false);
        
        Resources resources = context.getResources();
        
        evenRowBackground = resources.getDrawable(R.drawable.team_row_even);
        oddRowBackground  = resources.getDrawable(R.drawable.team_row_odd);
        
        favoriteNormal  = resources.getDrawable(R.drawable.item_match_fav_normal);
        favoriteChecked = resources.getDrawable(R.drawable.item_match_fav_checked);
        
        this.favoriteIds = favoriteIds;
        }
	}
