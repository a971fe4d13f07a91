/*
 * Holds the widgets of one group-standings row (rank, name, flag, the four match counts, goals for
 * and against, and points). It is looked up once per inflated view and kept as the view's tag.
 */
package cz.sysazo.android.iff.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

class GroupStandingHolder
{
    TextView number;
    TextView name;
    ImageView flag;
    TextView matchesAll;
    TextView matchesWon;
    TextView matchesDrawn;
    TextView matchesLost;
    TextView goalsScored;
    TextView goalsReceived;
    TextView points;
    
    /**
     * GroupStandingsAdapter.bindItem creates this only for an untagged view, so each recycled row
     * view pays for the ten findViewById calls a single time.
     */
    GroupStandingHolder(View groupStandingView) {
        number = (TextView)groupStandingView.findViewById(R.id.item_group_stand_number);
        name = (TextView)groupStandingView.findViewById(R.id.item_group_stand_name);
        flag = (ImageView)groupStandingView.findViewById(R.id.item_group_stand_flag);
        matchesAll = (TextView)groupStandingView.findViewById(R.id.item_group_stand_matches_all);
        matchesWon = (TextView)groupStandingView.findViewById(R.id.item_group_stand_matches_won);
        matchesDrawn = (TextView)groupStandingView.findViewById(R.id.item_group_stand_matches_drawn);
        matchesLost = (TextView)groupStandingView.findViewById(R.id.item_group_stand_matches_lost);
        goalsScored = (TextView)groupStandingView.findViewById(R.id.item_group_stand_goals_scored);
        goalsReceived = (TextView)groupStandingView.findViewById(R.id.item_group_stand_goals_received);
        points = (TextView)groupStandingView.findViewById(R.id.item_group_stand_points);
        }
    }
