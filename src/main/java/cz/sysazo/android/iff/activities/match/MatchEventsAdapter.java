/*
 * List adapter for a match's event feed: setMatchData clears and rebuilds the rows from a
 * MatchDetail. A finished match gets a final-score row on top; otherwise the newest event with a
 * non-zero kind becomes a live row, and the rest follow newest first as action rows. The event
 * chosen as live is kept for getSelectedEvent, and getEvent maps a position back to its event.
 * getView alternates even and odd backgrounds the same way as the lineup adapter.
 */
package cz.sysazo.android.iff.activities.match;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.Tournament;
import cz.sysazo.android.iff.activities.BaseActivityWithMenu;
import cz.sysazo.android.iff.activities.MatchAdapters.ActionRow;
import cz.sysazo.android.iff.activities.MatchAdapters.BaseRow;
import cz.sysazo.android.iff.data.MatchDetail;
import cz.sysazo.android.iff.data.MatchEvent;
import cz.sysazo.android.okcommon.views.BaseHeaderAdapter;
import cz.sysazo.android.okcommon.views.ListItem;

public class MatchEventsAdapter extends BaseHeaderAdapter {
   private LayoutInflater inflater;
   private Drawable evenBackground;
   private Drawable oddBackground;
   /**
    * Reset to null at the start of each rebuild, and stays null when the match is finished or no
    * event has a non-zero kind.
    */
   private MatchEvent selectedEvent;
   /**
    * Passed only to FinalScoreRow, which compares playtime with regular time to decide on the
    * overtime line.
    */
   private Tournament rules;

   @Override
   public void bindView(ListItem item, View view) {
      ((BaseRow)item).bindView(view, null, false);
   }

   /**
    * Rebuilds every row. For a finished match the final-score row goes on top, no event becomes
    * the live row, and getSelectedEvent returns null.
    */
   public void setMatchData(MatchDetail data) {
      this.clearItems();
      // True until a top row is placed; a finished match clears it first, so no event becomes the
      // live row.
      boolean unfound = true;
      this.selectedEvent = null;
      if(data.getMatch().isFinished()) {
         this.addItem(new FinalScoreRow(data.getMatch(), this.rules));
         unfound = false;
      }

      MatchEvent[] actions = data.getEvents();

      // newest events first; the newest one is shown as the live row unless the match is over
      for(int i = actions.length - 1; i >= 0; --i) {
         MatchEvent event = actions[i];
         // Kind 0 events are skipped. For kinds 1, 0, 2 in a running match, index 2 becomes the
         // live row, index 1 is dropped and index 0 becomes an action row.
         if(event.getKind() != 0) {
            if(unfound) {
               unfound = false;
               this.selectedEvent = event;
               this.addItem(new LiveMatchRow(event));
            } else {
               this.addItem(new ActionRow(event, -1));
            }
         }
      }

      this.notifyDataSetChanged();
   }

   public MatchEventsAdapter(BaseActivityWithMenu activity, Tournament rules) {
      this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
      Resources res = activity.getResources();
      this.evenBackground = res.getDrawable(R.drawable.common_row_even);
      this.oddBackground = res.getDrawable(R.drawable.common_row_odd);
      this.rules = rules;
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public int getItemViewType(int position) {
      return ((BaseRow)this.getListItem(position)).viewType;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      BaseRow row = (BaseRow)this.getListItem(position);
      // A recycled view is reused as given, relying on each row's view type to match the layout it
      // was inflated from.
      View view = convertView != null?convertView:this.inflater.inflate(row.layoutRes, parent, false);
      boolean even = (position & 1) == 0;
      row.bindView(view, even?this.evenBackground:this.oddBackground, even);
      return view;
   }

   @Override
   public int getViewTypeCount() {
      return 2;
   }

   public MatchEvent getEvent(int position) {
      BaseRow row = (BaseRow)this.getListItem(position);
      // Final-score rows and any row that is neither an action row nor a live row give null.
      return row instanceof ActionRow?((ActionRow)row).getAction():(row instanceof LiveMatchRow?((LiveMatchRow)row).getEvent():null);
   }

   public MatchEvent getSelectedEvent() {
      return this.selectedEvent;
   }
}
