package cz.sysazo.android.iff.adapters;

import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

/**
 * Caches references to player detail components to speed up performance - avoid findViewById call.
 */
class PlayerStatHolder {

  TextView name;
  TextView value;

  /**
   * Built once per row and kept in its tag for later binds.
   */
  PlayerStatHolder( View view ) {
    name = (TextView) view.findViewById( R.id.item_player_stat_name );
    value = (TextView) view.findViewById( R.id.item_player_stat_value );
  }
}
