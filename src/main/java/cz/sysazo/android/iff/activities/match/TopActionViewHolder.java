/*
 * Holds the five views of the top action row layout used by FinalScoreRow and LiveMatchRow. They
 * are found once per inflated view and kept in its tag.
 */
package cz.sysazo.android.iff.activities.match;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

class TopActionViewHolder {
   TextView rightNowView;
   TextView timeView;
   TextView infoView;
   TextView playersView;
   Button shareButton;

   TopActionViewHolder(View view) {
      this.rightNowView = (TextView)view.findViewById(R.id.match_action_right_now);
      this.timeView = (TextView)view.findViewById(R.id.match_action_time);
      this.infoView = (TextView)view.findViewById(R.id.match_action_info);
      this.playersView = (TextView)view.findViewById(R.id.match_action_players);
      this.shareButton = (Button)view.findViewById(R.id.match_action_share_btn);
      // The share listener is attached here, once per holder, so rebinding a recycled view never
      // adds a second listener.
      this.shareButton.setOnClickListener(new ActionShareClick(this));
   }
}
