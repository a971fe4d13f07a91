/*
 * Keeps the caption views of one player section header, looked up once, so PlayerListAdapter can
 * reuse them through the view tag.
 */
package cz.sysazo.android.iff.adapters;

import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

/**
 * Caches references to player section components to speed up performance - avoid findViewById call.
 */
class PlayerSectionHolder {

  TextView name;
  /**
   * col1 to col4 hold column captions, which change with whether the section lists goalkeepers or
   * skaters.
   */
  TextView col1;
  TextView col2;
  TextView col3;
  TextView col4;

  PlayerSectionHolder( View view ) {
    name = (TextView) view.findViewById( R.id.item_player_section_name );
    col1 = (TextView) view.findViewById( R.id.item_player_section_col1 );
    col2 = (TextView) view.findViewById( R.id.item_player_section_col2 );
    col3 = (TextView) view.findViewById( R.id.item_player_section_col3 );
    col4 = (TextView) view.findViewById( R.id.item_player_section_col4 );
  }
}
