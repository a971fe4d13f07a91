/*
 * One player line in a lineup list: last name, shirt number and player id are copied from the team
 * member when the row is built. Binding then fills a cached holder and applies the row background.
 */
package cz.sysazo.android.iff.activities.match;

import android.graphics.drawable.Drawable;
import android.view.View;

import cz.sysazo.android.iff.activities.MatchAdapters.BaseRow;
import cz.sysazo.android.iff.data.TeamMember;

class LineupPlayerRow extends BaseRow {
   String name;
   String number;
   Long playerId;

   LineupPlayerRow(int layoutId, TeamMember player) {
      // View type 1 marks player rows; section headers use 0, matching the adapter's two view
      // types.
      super(layoutId, 1);
      this.name = player.getLastName();
      this.number = Integer.toString(player.getNumber());
      // The id may be null, and the lineup click handlers open nothing for such a row.
      this.playerId = player.getPlayerId();
   }

   @Override
   public void bindView(View view, Drawable bg, boolean alternative) {
      LineupViewHolder holder = (LineupViewHolder)view.getTag();
      if(holder == null) {
         holder = new LineupViewHolder(view);
         view.setTag(holder);
      }

      // The header path of the adapter passes a null background, which clears it.
      view.setBackgroundDrawable(bg);
      holder.nameView.setText(this.name);
      holder.numberView.setText(this.number);
   }
}
