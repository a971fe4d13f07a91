/*
 * Keeps the views of one player row, looked up once from the row layout, so PlayerListAdapter can
 * reuse them through the view tag.
 */
package cz.sysazo.android.iff.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

/**
 * Caches references to player components to speed up performance - avoid findViewById call.
 */
class PlayerHolder {

  TextView number;
  ImageView photo;
  TextView name;
  /**
   * col1 to col4 get either goalkeeper or skater figures, chosen for each player when the row is
   * bound.
   */
  TextView col1;
  TextView col2;
  TextView col3;
  TextView col4;

  PlayerHolder( View view ) {
    number = (TextView) view.findViewById( R.id.item_player_no );
    photo = (ImageView) view.findViewById( R.id.item_player_photo );
    name = (TextView) view.findViewById( R.id.item_player_name );
    col1 = (TextView) view.findViewById( R.id.item_player_col1 );
    col2 = (TextView) view.findViewById( R.id.item_player_col2 );
    col3 = (TextView) view.findViewById( R.id.item_player_col3 );
    col4 = (TextView) view.findViewById( R.id.item_player_col4 );
  }
}
