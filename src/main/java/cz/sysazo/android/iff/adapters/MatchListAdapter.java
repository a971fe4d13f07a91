/*
 * Turns a match array into a sectioned list in which each new start day gets an AppDate header
 * followed by that day's match rows. setMatches filters and groups the matches, stores the
 * AppSettings and refreshes the list. bindItem then styles each row as finished, live or upcoming,
 * and sets its favorite and notify icons from those settings. The constructor reads row
 * backgrounds and icons from the theme style that the matchListItemStyle attribute points to.
 */
package cz.sysazo.android.iff.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.AttrIds;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithMenu;
import cz.sysazo.android.iff.data.AppDate;
import cz.sysazo.android.iff.data.Match;

public class MatchListAdapter extends SectionAdapter {

  private Context context;
  private Drawable highlightBackground;
  private Drawable liveBackground;
  private Drawable rowBackground;
  private Drawable favoriteIcon;
  private Drawable favoriteIconActive;
  private Drawable notifyIcon;
  private Drawable notifyIconActive;
  private AppSettings settings;
  
  @Override
  public long getItemId(int position) {
    AdapterItem adapterItem = (AdapterItem) getListItem( position );
    if( adapterItem.header ) {
      // Header rows return the negated millisecond time of their date, and match rows return the
      // match id, so a header dated at 1000 ms has id -1000.
      return -((AppDate)adapterItem.item).getTimeMillis();
    } else {
      return ((Match)adapterItem.item).getMatchId();
    }
  }
  
  @Override
  public void bindItem( Object item, View view ) {
    Match match = (Match) item;
    
    // Recycled row views keep their MatchHolder in the tag, so the view lookups run once per view.
    MatchHolder matchHolder = (MatchHolder) view.getTag();
    if( matchHolder == null ) {
      matchHolder = new MatchHolder( view );
      view.setTag( matchHolder );
    }
    matchHolder.phase.setText( match.getDisplayName() );
    matchHolder.start.setText( match.getStartTime().getTimeText( view.getContext() ) );
    matchHolder.place.setText( match.getVenue() );

    Drawable buttonIcon;
    
    boolean finished = match.isFinished();
    boolean inProgress = match.isInProgress();
    // Only the in-progress state shows the live indicator and play time
    boolean live = false;
    // Finished is checked first, so it wins when both flags are set.
    if( finished ) {
      view.setBackgroundDrawable( highlightBackground );
    } else if( inProgress ) {
      view.setBackgroundDrawable( liveBackground );
      // A play time of 12 shows as 12:00.
      matchHolder.playtime.setText( match.getPlaytime() + ":00" );
      live = true;
    } else {
      view.setBackgroundDrawable( rowBackground );
    }
    
    // INVISIBLE rather than GONE keeps the hidden views in the layout, so a row keeps its size in
    // every state.
    matchHolder.start.setVisibility( live ? View.INVISIBLE : View.VISIBLE );
    
    matchHolder.favorite.setVisibility( live ? View.INVISIBLE : View.VISIBLE );
    // The icons read settings, so setMatches must have run before any row is bound.
    buttonIcon = settings.isFavoriteMatch(match) ? favoriteIconActive : favoriteIcon; 
    matchHolder.favorite.setImageDrawable( buttonIcon );

    matchHolder.notify.setVisibility( live ? View.INVISIBLE : View.VISIBLE );
    buttonIcon = settings.isNotifyMatch(match) ? notifyIconActive : notifyIcon; 
    matchHolder.notify.setImageDrawable( buttonIcon );

    matchHolder.live.setVisibility( live ? View.VISIBLE : View.INVISIBLE );
    matchHolder.playtime.setVisibility( live ? View.VISIBLE : View.INVISIBLE );
    
    matchHolder.summary.bindMatch(settings, match); 
  }

  @Override
  public void bindHeader( Object item, View view ) {
    AppDate startDate = (AppDate) item;
    TextView section = (TextView) view;
    section.setText( startDate.getFullDate() );
  }

  public MatchListAdapter( BaseActivityWithMenu parent ) {
    super( parent, R.layout.item_section, R.layout.item_match, false );
    context = parent;
    
    // Read drawables from style
    TypedArray a = parent.getTheme().obtainStyledAttributes( new int[] { R.attr.matchListItemStyle } );
    int id;
    try {
      // Yields the resource id of the style, or 0 when the theme leaves the attribute unset.
      id = a.getResourceId( 0, 0 );
    } finally {
      a.recycle();
    }
    // Indices follow AttrIds.layoutAttrs: 0 finished background, 1 live background, 2 normal
    // background, 3 and 4 active and plain favorite icon, 5 and 6 active and plain notify icon.
    a = parent.getTheme().obtainStyledAttributes( id, AttrIds.layoutAttrs );
    try {
      highlightBackground = a.getDrawable( 0 );
      liveBackground = a.getDrawable( 1 );
      rowBackground = a.getDrawable( 2 );
      favoriteIcon = a.getDrawable( 4 );
      favoriteIconActive = a.getDrawable( 3 );
      notifyIcon = a.getDrawable( 6 );
      notifyIconActive = a.getDrawable( 5 );
    } finally {
      a.recycle();
    }
  }

  public Match getMatch( int position ) {
    AdapterItem adapterItem = (AdapterItem) getListItem( position );
    // Header positions yield null.
    return adapterItem.header ? null : (Match) adapterItem.item;
  }
  
  public void setMatches( Match[] matches, AppSettings settings, MatchFilter matchFilter ) {
    clearItems();
    AppDate lastDate = null;
    for( Match match : matches ) {
      // A null filter accepts every match.
      if( matchFilter != null && !matchFilter.accept( match ) ) {
        continue;
      }
      AppDate matchDate = match.getStartTime();
      // A header is added only when the day differs from the last kept match, so input ordered by
      // start time gives one header per day: Mon, Mon, Tue becomes header Mon, two rows, header
      // Tue, one row.
      if( lastDate == null || !lastDate.isSameDay( matchDate ) ) {
        // Insert new date header
        addHeader( matchDate );
        lastDate = matchDate;
      }
      addItem( new AdapterItem( match, false ) );
    }
    // Stored before notifyDataSetChanged, so the rebind that follows sees the new settings.
    this.settings = settings;
    notifyDataSetChanged();
  }
}
