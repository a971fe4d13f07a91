/*
 * List adapter for one team's lineup: setPlayers turns a player array into header rows for each
 * line followed by player rows. getView inflates or reuses a view per row type and alternates even
 * and odd backgrounds. The home flag chooses the player row layout and is read by LineupSectionRow
 * to align its headers.
 */
package cz.sysazo.android.iff.activities.match;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithMenu;
import cz.sysazo.android.iff.activities.MatchAdapters.BaseRow;
import cz.sysazo.android.iff.data.TeamMember;
import cz.sysazo.android.okcommon.views.BaseHeaderAdapter;
import cz.sysazo.android.okcommon.views.ListItem;

import java.util.Arrays;

public class LineupsAdapter extends BaseHeaderAdapter {
   private LayoutInflater inflater;
   private Resources resources;
   /**
    * Read directly by LineupSectionRow to pick left or right gravity, so it must match the side
    * this adapter serves.
    */
   boolean home;
   private Drawable evenBackground;
   private Drawable oddBackground;

   @Override
   public void bindView(ListItem item, View view) {
      ((BaseRow) item).bindView(view, null, false);
   }

   public LineupsAdapter(BaseActivityWithMenu activity, boolean home) {
      inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
      resources = activity.getResources();
      evenBackground = resources.getDrawable(R.drawable.common_row_even);
      oddBackground = resources.getDrawable(R.drawable.common_row_odd);
      this.home = home;
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public int getItemViewType(int position) {
      // Each row's viewType must be 0 or 1, below the count of 2 that getViewTypeCount reports.
      return ((BaseRow) this.getListItem(position)).viewType;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      BaseRow row = (BaseRow) this.getListItem(position);
      // A recycled view is reused as given; the matching view types keep a header view from being
      // handed to a player row.
      View view = convertView != null ?
         convertView : this.inflater.inflate(row.layoutRes, parent, false);
      // Position 0 gets the even background, 1 the odd, 2 the even again, and the even flag goes
      // along as alternative.
      boolean even = (position & 1) == 0;
      row.bindView(view, even ? evenBackground : oddBackground, even);
      return view;
   }

   @Override
   public int getViewTypeCount() {
      return 2;
   }

   public void setPlayers(TeamMember[] players) {
      int layoutId = home ?
         R.layout.match_stat_lineups_home : R.layout.match_stat_lineups_away;
      this.clearItems();
      // The caller's array is sorted in place by TeamMember's natural order. A header is added
      // only where consecutive players' lines differ, so if that order split one line apart it
      // would get two headers.
      Arrays.sort(players);
      int currentLine = -1;
      for (TeamMember player : players) {
         // A line-0 player whose position is not "Goalkeeper" is left out of the list.
         if (player.getLine() == 0 && !"Goalkeeper".equals(player.getPosition()))
            continue;
         if (currentLine == -1 || currentLine != player.getLine()) {
            currentLine = player.getLine();
            this.addItem(new LineupSectionRow(this, player.getLine()));
         }
         this.addItem(new LineupPlayerRow(layoutId, player));
      }
      this.notifyDataSetChanged();
   }
}
