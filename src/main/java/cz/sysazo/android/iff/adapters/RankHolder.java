package cz.sysazo.android.iff.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

/**
 * Caches references to rank row components to speed up performance - avoid findViewById call.
 */
class RankHolder {

  TextView position;
  ImageView medal;
  ImageView flag;
  TextView name;

  /**
   * Lookups run once per row; the adapter keeps the holder in the view tag.
   */
  RankHolder( View view ) {
    position = (TextView) view.findViewById( R.id.item_rank_position );
    medal = (ImageView) view.findViewById( R.id.item_rank_medal );
    flag = (ImageView) view.findViewById( R.id.item_rank_flag );
    name = (TextView) view.findViewById( R.id.item_rank_name );
  }
}
