/*
 * Shows a conference's team standings split into titled sections. setGroupStandings walks the
 * standings in the given order and inserts a header whenever the grouping key changes from the
 * previous standing. The key is the phase name when all rows are shown or the conference is
 * "AOFC", and otherwise the qualify code, which maps to a fixed status title. bindHeader prints
 * the String title and bindItem fills the standing row.
 */
package cz.sysazo.android.iff.adapters;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithMenu;
import cz.sysazo.android.iff.data.TeamStanding;
import cz.sysazo.android.iff.images.CountryFlagLookup;

public class GroupStandingsAdapter
	extends SectionAdapter
{
	
    // binds header and item to views - BEGIN

    @Override
    public void bindItem(Object item, View view) {
        TeamStanding standing = (TeamStanding)item;
        GroupStandingHolder holder = (GroupStandingHolder)view.getTag();
        
        if (holder == null) {
            holder = new GroupStandingHolder(view);
            view.setTag(holder);
            }
        
        holder.number.setText(String.valueOf(standing.getRank()));
        holder.name.setText(standing.getTeamShortName());
        
        holder.flag.setImageResource(CountryFlagLookup.findByCode(standing.getLogoId()).getDrawableRes());
        
        holder.matchesAll.setText(String.valueOf(standing.getMatchesAll()));
        holder.matchesWon.setText(String.valueOf(standing.getMatchesWon()));
        holder.matchesDrawn.setText(String.valueOf(standing.getMatchesDrawn()));
        holder.matchesLost.setText(String.valueOf(standing.getMatchesLost()));
      
        holder.goalsScored.setText(String.valueOf(standing.getGoalsScored()));
        holder.goalsReceived.setText(String.valueOf(standing.getGoalsReceived()));

        holder.points.setText(String.valueOf(standing.getPoints()));
        }

  
    @Override
    public void bindHeader(Object header, View view) {
        String sectionTitle = (String)header;
        // The header's title TextView, with id name, is cached in the view tag after the first
        // lookup.
        TextView tv = (TextView)view.getTag();
        if (tv == null) {
            tv = (TextView)view.findViewById(R.id.name);
            view.setTag(tv);
            }
        tv.setText(sectionTitle);
      }

    // binds header and item to views - END


    public TeamStanding getGroupStanding(int rowPosition) {
        AdapterItem listItem = (AdapterItem)getListItem(rowPosition);
    	if (listItem.header)
    		return null;
    	else
    		return (TeamStanding)listItem.item;
    	}


	/*
	 * FIXME: move "private" constants to layout/values/strings
	 */

    private static final String GROUP_STANDING_EMPTY       = "";
    /**
     * Section titles used in qualify-code mode. Code 1 uses the empty title, and codes 2, 3 and 4
     * use these three in order.
     */
    private static final String GROUP_STANDING_QUALIFIED   = "Qualified";
    private static final String GROUP_STANDING_ELIMINATED  = "Not qualified";
    private static final String GROUP_STANDING_UNDECIDED   = "To be decided";


    public GroupStandingsAdapter(BaseActivityWithMenu context) {
        super(context, R.layout.item_group_stand_header, R.layout.item_group_stand, false);
        
        Resources resources = context.getResources();
        
        evenRowBackground = resources.getDrawable(R.drawable.group_stand_row_even);
        oddRowBackground  = resources.getDrawable(R.drawable.group_stand_row_odd);
        }


	/**
	 * conferenceName is only compared with "AOFC" case-insensitively; a null name is simply not
	 * equal, so qualify-code grouping applies unless showAll is set.
	 */
	public void setGroupStandings(String conferenceName, TeamStanding[] standings, boolean showAll) {
        clearItems();
        
        // Hold the key of the last section opened; a header is added only when a standing's key
        // differs from these.
        int currentStandingCode = 0;
        String currentPhase = "";

        for (TeamStanding standing : standings) {
			// Neither input changes inside the loop, so one grouping mode holds for the whole
			// list.
			if (showAll || "AOFC".equalsIgnoreCase(conferenceName)) {
	            // Headers mark changes, not distinct values: phases A, A, B, A give three
	            // sections, A, B and A again, so callers must pass standings sorted by phase.
	            boolean insertHeader = !currentPhase.equalsIgnoreCase(standing.getPhaseName());
	            
	            if (insertHeader) {
	                currentPhase = standing.getPhaseName();
		            addHeader(currentPhase);
	            }
			}

			else {
	            // For qualify codes 2, 2, 3 the result is a "Qualified" header, two rows, a "Not
	            // qualified" header, then one row.
	            boolean insertHeader = standing.getQualifyCode() != currentStandingCode;
	            
	            if (insertHeader) {
	            	currentStandingCode = standing.getQualifyCode();
	            	
	            	// Maps code 1..4 to cases 0..3. Any other code still becomes the current code
	            	// but adds no header, so its rows join the previous section.
	            	switch (currentStandingCode - 1) {
		            	case 0:
		            		// A ready-made header AdapterItem resolves to the more specific
		            		// inherited overload, just as SectionAdapter.addItem's own wrapped
		            		// call does, so this adds a header row.
		            		addItem(new AdapterItem(GROUP_STANDING_EMPTY, true));
		            		break;
		            	case 1:
		            		addItem(new AdapterItem(GROUP_STANDING_QUALIFIED, true));
		            		break;
		            	case 2:
		            		addItem(new AdapterItem(GROUP_STANDING_ELIMINATED, true));
		            		break;
		            	case 3:
		            		addItem(new AdapterItem(GROUP_STANDING_UNDECIDED, true));
		            		break;
	            	}
	            }
			}
           
            // Every standing is added as a data row, whether or not a header came before it.
            addItem(standing);
            }

        notifyDataSetChanged();
        }
	}
