package cz.sysazo.android.iff.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

/**
 * Caches references to team row components to speed up performance - avoid findViewById call.
 */
class TeamSettingsHolder {

  ImageView flag;
  TextView name;
  ImageView notify;
  ImageView favorite;

  /**
   * Finds the four team row views once; an id absent from the layout leaves its field null.
   */
  TeamSettingsHolder( View view ) {
    flag = (ImageView) view.findViewById( R.id.item_team_flag );
    name = (TextView) view.findViewById( R.id.item_team_name );
    notify = (ImageView) view.findViewById( R.id.item_team_notify );
    favorite = (ImageView) view.findViewById( R.id.item_team_favorite );
  }
}
