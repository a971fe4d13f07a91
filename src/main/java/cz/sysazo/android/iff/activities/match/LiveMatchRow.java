/*
 * The top row of a match in progress, showing the newest event as "RIGHT NOW!" with its time, a
 * team-prefixed description and a player label. Texts and the share decision are fixed in the
 * constructor. The event is kept so the adapter can return it for this row.
 */
package cz.sysazo.android.iff.activities.match;

import android.graphics.drawable.Drawable;
import android.view.View;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.MatchAdapters.BaseRow;
import cz.sysazo.android.iff.data.MatchEvent;

class LiveMatchRow extends BaseRow {
   private String timeText;
   private CharSequence info;
   private CharSequence players;
   private boolean showShare;
   private MatchEvent event;

   public LiveMatchRow(MatchEvent event) {
      super(R.layout.match_action_top, 1);
      this.timeText = event.getTimeText();
      // The info line is the team's short name, a space, then the event's description with
      // describe's flag set to true.
      this.info = event.getTeamShortName() + " " + event.describe(true);
      this.players = event.buildLabel();
      // Share is offered only for a goal with a non-zero player id; otherwise the button is gone,
      // without keeping its space.
      this.showShare = event.isGoal() && event.getPlayerId() != 0L;
      this.event = event;
   }

   @Override
   public void bindView(View view, Drawable bg, boolean alternative) {
      TopActionViewHolder holder = (TopActionViewHolder)view.getTag();
      if(holder == null) {
         holder = new TopActionViewHolder(view);
         view.setTag(holder);
      }

      holder.rightNowView.setText("RIGHT NOW!");
      holder.timeView.setText(this.timeText);
      holder.infoView.setText(this.info);
      holder.playersView.setText(this.players);
      // GONE here, unlike the final-score row, which always shows share.
      holder.shareButton.setVisibility(this.showShare?View.VISIBLE:View.GONE);
      // A TextView must be selected before a marquee ellipsize will scroll its text.
      holder.infoView.setSelected(true);
   }

   /**
    * MatchEventsAdapter.getEvent reads the event of the live row through this.
    */
   public MatchEvent getEvent() {
      return this.event;
   }
}
