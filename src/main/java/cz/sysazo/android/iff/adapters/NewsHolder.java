package cz.sysazo.android.iff.adapters;

import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

/**
 * Caches references to news item components to speed up performance - avoid findViewById call.
 */
class NewsHolder {

  TextView title;

  /**
   * A single lookup per row; the adapter keeps this holder in the view tag.
   */
  NewsHolder( View view ) {
    title = (TextView) view.findViewById( R.id.item_news_title );
  }
}
