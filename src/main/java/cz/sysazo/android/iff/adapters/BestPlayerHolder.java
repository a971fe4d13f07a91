/*
 * Holds the widgets of one best-player row (rank, flag, team, two name lines and four stat
 * columns), looked up once per inflated view and reused through the view tag.
 */
package cz.sysazo.android.iff.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

class BestPlayerHolder
{
    TextView number;
    ImageView flag;
    TextView teamName;
    TextView nameLine1;
    TextView nameLine2;
    TextView column1;
    TextView column2;
    TextView column3;
    TextView column4;
    
    /**
     * Built by BestPlayersAdapter.bindItem on the first bind of a fresh view; later binds of that
     * recycled view read it back from the tag instead of calling findViewById again.
     */
    BestPlayerHolder(View playerView) {
        number = (TextView)playerView.findViewById(R.id.item_best_player_number);
        flag = (ImageView)playerView.findViewById(R.id.item_best_player_flag);
        teamName = (TextView)playerView.findViewById(R.id.item_best_player_team_name);
        nameLine1 = (TextView)playerView.findViewById(R.id.item_best_player_name1);
        nameLine2 = (TextView)playerView.findViewById(R.id.item_best_player_name2);
        column1 = (TextView)playerView.findViewById(R.id.item_best_player_col1);
        column2 = (TextView)playerView.findViewById(R.id.item_best_player_col2);
        column3 = (TextView)playerView.findViewById(R.id.item_best_player_col3);
        column4 = (TextView)playerView.findViewById(R.id.item_best_player_col4);
        }
    }
