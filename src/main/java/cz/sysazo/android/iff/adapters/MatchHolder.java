/*
 * Holds the widgets of one match row (phase, start, place, summary view, live marker, play time
 * and favourite and notify icons), looked up once per inflated view.
 */
package cz.sysazo.android.iff.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.views.MatchSummary;

class MatchHolder
{
    TextView phase;
    TextView start;
    TextView place;
    MatchSummary summary;
    TextView live;
    TextView playtime;
    
    ImageView favorite;
    ImageView notify;

    MatchHolder(View matchView) {
        phase = (TextView)matchView.findViewById(R.id.item_match_phase);

        start = (TextView)matchView.findViewById(R.id.item_match_start);

        place = (TextView)matchView.findViewById(R.id.item_match_place);
        // A TextView must be selected for marquee ellipsizing to scroll, so a long place name
        // scrolls if the layout enables marquee.
        place.setSelected(true);
        
        favorite = (ImageView)matchView.findViewById(R.id.item_match_favorite);
        notify = (ImageView)matchView.findViewById(R.id.item_match_notify);
        
        summary = (MatchSummary)matchView.findViewById(R.id.item_match_summary);
        live = (TextView)matchView.findViewById(R.id.item_match_live);
        
        playtime = (TextView)matchView.findViewById(R.id.item_match_playtime);
        }
    }
