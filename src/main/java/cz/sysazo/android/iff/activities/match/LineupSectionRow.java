/*
 * A header row inside a lineup list that names one line of players and aligns its text to the side
 * of the team it belongs to.
 */
package cz.sysazo.android.iff.activities.match;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.MatchAdapters.BaseRow;
import cz.sysazo.android.iff.activities.MatchAdapters.HeaderRow;

class LineupSectionRow extends BaseRow implements HeaderRow {
   final LineupsAdapter adapter;
   String title;

   LineupSectionRow(LineupsAdapter adapter, int line) {
      // View type 0 keeps header views apart from player rows, type 1, when list views are
      // recycled.
      super(R.layout.match_stat_summary_subsection, 0);
      this.adapter = adapter;
      this.title = line == 0 ? "Goalkeepers" : "Line " + line;
   }

   @Override
   public void bindView(View view, Drawable bg, boolean alternative) {
      // Home lists align left and away lists right.
      TextView text = (TextView)view;
      text.setText(this.title);
      // left or right, vertically centered
      text.setGravity(adapter.home ? Gravity.CENTER_VERTICAL | Gravity.LEFT : Gravity.CENTER_VERTICAL | Gravity.RIGHT);
   }
}
