/*
 * Caches the number and name text views of one lineup row, kept in the row view's tag so
 * LineupPlayerRow looks them up once per inflated view.
 */
package cz.sysazo.android.iff.activities.match;

import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

class LineupViewHolder {
   TextView numberView;
   TextView nameView;

   LineupViewHolder(View view) {
      this.numberView = (TextView)view.findViewById(R.id.item_lineup_number);
      this.nameView = (TextView)view.findViewById(R.id.item_lineup_name);
   }
}
