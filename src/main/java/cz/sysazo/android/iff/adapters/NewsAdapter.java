/*
 * Binds news rows and date headers for a sectioned list. Header items are AppDate values, shown as
 * their full date. Row items are MatchEntry objects whose title fills the row. Each row view keeps
 * a NewsHolder in its tag, so the title view is looked up once per view.
 */
package cz.sysazo.android.iff.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithMenu;
import cz.sysazo.android.iff.data.AppDate;
import cz.sysazo.android.iff.data.MatchEntry;

/**
 * Shows news items grouped under date headers.
 */
public class NewsAdapter extends SectionAdapter {

  private Context context;
  
  @Override
  public void bindItem( Object item, View view ) {
    MatchEntry news = (MatchEntry) item;
    
    // A recycled view already carries its holder, and a new one gets it here.
    NewsHolder newsHolder = (NewsHolder) view.getTag();
    if( newsHolder == null ) {
      newsHolder = new NewsHolder( view );
      view.setTag( newsHolder );
    }

    // The row shows the entry's title.
    newsHolder.title.setText( news.getTitle() );
  }

  @Override
  public void bindHeader( Object item, View view ) {
    AppDate startDate = (AppDate) item;
    ((TextView)view).setText( startDate.getFullDate() );
  }

  /**
   * Returns null for header positions and the MatchEntry otherwise.
   */
  public MatchEntry getNews( int position ) {
    AdapterItem adapterItem = (AdapterItem) getListItem( position );
    return adapterItem.header ? null : (MatchEntry)adapterItem.item;
  }
  
  public NewsAdapter( BaseActivityWithMenu parent ) {
    super( parent, R.layout.item_section, R.layout.item_news, false);
    context = parent;
  }
}
