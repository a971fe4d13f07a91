/*
 * Lists teams with a flag, a name and two icons, favourite and notify, each checked or not
 * according to an AppSettings object. setTeams replaces the rows, with no section headers, and
 * stores that settings object. bindItem then asks it about each team id on every bind, so changes
 * in the settings show on the next refresh.
 */
package cz.sysazo.android.iff.adapters;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithMenu;
import cz.sysazo.android.iff.data.Team;
import cz.sysazo.android.iff.images.CountryFlagLookup;

public class TeamSettingsAdapter
	extends SectionAdapter
{

    private Drawable favoriteNormal;
    private Drawable favoriteChecked;
    
    private Drawable notifyNormal;
    private Drawable notifyChecked;
    
    /**
     * Assigned in setTeams before notifyDataSetChanged, so item binds that follow that call see
     * it.
     */
    private AppSettings preferences;

    // binds header and item to views - BEGIN

    @Override
    public void bindItem(Object item, View view) {
        Team row = (Team)item;
        TeamSettingsHolder holder = (TeamSettingsHolder)view.getTag();
        
        if (holder == null) {
            holder = new TeamSettingsHolder(view);
            view.setTag(holder);
            }
        
        holder.flag.setImageResource(CountryFlagLookup.findByCode(row.getLogoId()).getDrawableRes());
        holder.name.setText(row.getName());
        
        // Favourite and notify are read separately, so a team can show either, both or neither.
        if (preferences.isFavoriteTeam(row.getTeamId())) {
            holder.favorite.setImageDrawable(favoriteChecked);
            }
        else {
            holder.favorite.setImageDrawable(favoriteNormal);
            }
        
        if (preferences.isNotifyTeam(row.getTeamId())) {
            holder.notify.setImageDrawable(notifyChecked);
            }
        else {
            holder.notify.setImageDrawable(notifyNormal);
            }
        }

    @Override
    public void bindHeader(Object header, View view) {
        // The payload must be an Integer or the cast throws; the title is always blank.
        Integer conferenceID = (Integer)header;
        
        TextView tv = (TextView)view;
        tv.setText("");
        }

    // binds header and item to views - END


    public Team getTeam(int rowPosition) {
        AdapterItem listItem = (AdapterItem)getListItem(rowPosition);
    	if (listItem.header)
    		return null;
    	else
    		return (Team)listItem.item;
    	}


    /**
     * Team-row backgrounds replace the common pair that the false flag skips.
     */
    public TeamSettingsAdapter(BaseActivityWithMenu context) {
        super(context, R.layout.item_section, R.layout.item_team, false);
        
        Resources resources = context.getResources();
        
        evenRowBackground = resources.getDrawable(R.drawable.team_row_even);
        oddRowBackground  = resources.getDrawable(R.drawable.team_row_odd);
        
        favoriteNormal  = resources.getDrawable(R.drawable.item_match_fav_normal);
        favoriteChecked = resources.getDrawable(R.drawable.item_match_fav_checked);
        
        notifyNormal  = resources.getDrawable(R.drawable.item_match_notify_normal);
        notifyChecked = resources.getDrawable(R.drawable.item_match_notify_checked);
        }


    /**
     * Only data rows are added, so the positions match the indexes in teams.
     */
    public void setTeams(Team[] teams, AppSettings preferences) {
        clearItems();
        
        for (int i = 0; i < teams.length; i++) {
            addItem(teams[i]);
            }
        
        // Must come before notifyDataSetChanged, since the redraw calls bindItem, which reads
        // preferences.
        this.preferences = preferences;
        notifyDataSetChanged();
        }
	}
