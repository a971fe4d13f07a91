/*
 * Holds the four column TextViews of a best-player header row, so a recycled header view is looked
 * up by id once and then reused through its tag.
 */
package cz.sysazo.android.iff.adapters;

import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

class BestPlayerHeaderHolder
{
    TextView headerColumn1;
    TextView headerColumn2;
    TextView headerColumn3;
    TextView headerColumn4;
    
    /**
     * BestPlayersAdapter.bindHeader builds this only when the view has no tag yet, then stores it
     * as the tag.
     */
    BestPlayerHeaderHolder(View headerView) {
        headerColumn1 = (TextView)headerView.findViewById(R.id.item_best_player_header_col1);
        headerColumn2 = (TextView)headerView.findViewById(R.id.item_best_player_header_col2);
        headerColumn3 = (TextView)headerView.findViewById(R.id.item_best_player_header_col3);
        headerColumn4 = (TextView)headerView.findViewById(R.id.item_best_player_header_col4);
        }
    }
