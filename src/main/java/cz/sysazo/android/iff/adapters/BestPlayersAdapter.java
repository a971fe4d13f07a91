/*
 * Shows a ranked list of goalkeepers or scorers under one header row whose column titles match the
 * chosen kind. setPlayers clears the rows, adds a single header whose payload is the Integer 0
 * (goalkeepers) or 1 (scorers), appends every player and refreshes. SectionAdapter then calls
 * bindHeader or bindItem for each row. bindItem chooses the column contents from the runtime type
 * of each player, so the header kind and the player types must agree for titles and values to line
 * up.
 */
package cz.sysazo.android.iff.adapters;

import android.content.res.Resources;
import android.view.View;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithMenu;
import cz.sysazo.android.iff.data.GoalkeeperStats;
import cz.sysazo.android.iff.data.PersonName;
import cz.sysazo.android.iff.data.ScorerStats;
import cz.sysazo.android.iff.images.CountryFlagLookup;

public class BestPlayersAdapter
	extends SectionAdapter
{
	
    // binds header and item to views - BEGIN

    @Override
    public void bindItem(Object item, View view) {
        // The row payload must be a PersonName, or this cast throws; getView only routes
        // non-header rows here.
        PersonName player = (PersonName)item;
        BestPlayerHolder holder = (BestPlayerHolder)view.getTag();
        
        // No tag means a freshly inflated view. getItemViewType keeps header and item views apart,
        // so a tagged view here always carries a BestPlayerHolder.
        if (holder == null) {
            holder = new BestPlayerHolder(view);
            view.setTag(holder);
            }
        
        // Goalkeepers are tested first; a PersonName of neither type sets no widgets and keeps
        // whatever the recycled view showed before.
        if (player instanceof GoalkeeperStats) {
        	 GoalkeeperStats goalkeeperStats = (GoalkeeperStats)player;
             holder.number.setText(String.valueOf(goalkeeperStats.getRank()));
             
             // The flag drawable comes from mapping the team logo id through CountryFlagLookup.
             holder.flag.setImageResource(CountryFlagLookup.findByCode(goalkeeperStats.getTeamLogoId()).getDrawableRes());
             
             holder.teamName.setText(goalkeeperStats.getTeamShortName());
             holder.nameLine1.setText(goalkeeperStats.getFirstAndMiddleName());
             holder.nameLine2.setText(goalkeeperStats.getLastName());
             
             holder.column1.setText(String.valueOf(goalkeeperStats.getMatches()));
             holder.column2.setText(String.valueOf(goalkeeperStats.getSaves()));
             holder.column3.setText(String.valueOf(goalkeeperStats.getGoalsAgainst()));
             // The percentage is printed exactly as returned, with a percent sign added, so 92
             // shows as "92%".
             holder.column4.setText(goalkeeperStats.getSavePercentage() + "%");
        	}
        else if (player instanceof ScorerStats) {
        	 ScorerStats scorerStats = (ScorerStats)player;
             holder.number.setText(String.valueOf(scorerStats.getRank()));
             
             holder.flag.setImageResource(CountryFlagLookup.findByCode(scorerStats.getTeamLogoId()).getDrawableRes());
             
             holder.teamName.setText(scorerStats.getTeamShortName());
             holder.nameLine1.setText(scorerStats.getFirstAndMiddleName());
             holder.nameLine2.setText(scorerStats.getLastName());
             
             holder.column1.setText(String.valueOf(scorerStats.getMatches()));
             // Goals and assists share one column, so 5 goals and 3 assists show as "5/3".
             holder.column2.setText(scorerStats.getGoals() + "/" + scorerStats.getAssists());
             holder.column3.setText(String.valueOf(scorerStats.getPoints()));
             // Penalty minutes are shown as a clock value, so 4 becomes "4:00".
             holder.column4.setText(scorerStats.getPenaltyMinutes() + ":00");
        	}
        }

  
    @Override
    public void bindHeader(Object header, View view) {
        // setPlayers passes 0 for goalkeepers and 1 for scorers; the Integer is unboxed in the
        // comparison below.
        Integer headerType = (Integer)header;
        
        BestPlayerHeaderHolder holder = (BestPlayerHeaderHolder)view.getTag();
        
        if (holder == null) {
            holder = new BestPlayerHeaderHolder(view);
            view.setTag(holder);
            }

        // Any value other than 0 gets the scorer titles.
        if (headerType == 0) {
            holder.headerColumn1.setText("Matches");
            holder.headerColumn2.setText("Saves");
            holder.headerColumn3.setText("Goals");
            holder.headerColumn4.setText("Saves%");
        	}
        
        else {
            holder.headerColumn1.setText("Matches");
            holder.headerColumn2.setText("G/A");
            holder.headerColumn3.setText("Points");
            holder.headerColumn4.setText("Pen.mins");
        	}
        }

    // binds header and item to views - END


    public PersonName getPlayer(int rowPosition) {
        // Position 0 holds the header after setPlayers, so the first player sits at position 1.
        AdapterItem listItem = (AdapterItem)getListItem(rowPosition);
    	if (listItem.header) {
    		return null;
        	}
        else {
    		return (PersonName)listItem.item;
        	}
        }
	
	
	public BestPlayersAdapter(BaseActivityWithMenu context) {
	    // false leaves the shared backgrounds unset; this constructor assigns its own stat-row
	    // pair right after.
	    super(context, R.layout.item_best_player_header, R.layout.item_best_player, false);
	    
        Resources resources = context.getResources();
	    
        // Because oddRowBackground is non-null, getView alternates these by absolute position,
        // counting the header: the first player at position 1 gets the odd drawable.
        evenRowBackground = resources.getDrawable(R.drawable.stat_row_even);
        oddRowBackground  = resources.getDrawable(R.drawable.stat_row_odd);
	    }


	public void setPlayers(PersonName[] players, boolean goalkeepers) {
	    /*
	     * NOTE: goalkeepers = true selects the goalkeeper header, false the scorer header
	    */
        
        clearItems();
        
        // A single header opens the list; its Integer payload selects the column titles in
        // bindHeader.
        addHeader(goalkeepers ? 0 : 1);
	    
	    for (PersonName player : players) {
	        addItem(player);
	        }
	    
        // Runs once after the whole list is rebuilt, so the list redraws a single time.
        notifyDataSetChanged();
	    }
	}
