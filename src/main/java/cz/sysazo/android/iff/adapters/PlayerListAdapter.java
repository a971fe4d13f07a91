/*
 * Binds a team squad as a sectioned list. Header items are Integer section ids: 1 gives goalkeeper
 * column captions, and any other value gives skater captions. Rows fill the same four columns with
 * the figures that match player.getGoalkeeper(). Photos come from an ImageCache with this adapter
 * as listener. When an image arrives, onImageLoaded rebinds every row, so the cached bitmap now
 * shows. The constructor also sets the inherited even and odd row backgrounds.
 */
package cz.sysazo.android.iff.adapters;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithMenu;
import cz.sysazo.android.iff.data.PlayerStats;
import cz.sysazo.android.iff.images.ImageCache;
import cz.sysazo.android.iff.images.ImageListener;

/**
 * Displays squad of one team as grouped list with skaters and goalies shown separately.
 */
public class PlayerListAdapter extends SectionAdapter implements ImageListener {

  private ImageCache photoLoader;

  @Override
  public void bindItem( Object item, View view ) {
    PlayerStats player = (PlayerStats) item;
    
    PlayerHolder playerHolder = (PlayerHolder) view.getTag();
    if( playerHolder == null ) {
      playerHolder = new PlayerHolder( view );
      view.setTag( playerHolder );
    }

    // A null shirt number shows as empty text, and 7 shows as "7".
    playerHolder.number.setText( player.getShirtNumber() != null ? "" + player.getShirtNumber() : "" );
    playerHolder.name.setText( player.getFullName() );
    
    // Returns the bitmap if it is already cached; otherwise the adapter is called back later.
    Bitmap img = photoLoader.get( player.getPhotoUrl(), this );
    if( img != null ) {
      playerHolder.photo.setImageBitmap( img );
    } else {
      // Clears any photo a recycled view still shows from its previous player.
      playerHolder.photo.setImageDrawable( new ColorDrawable( Color.TRANSPARENT ) );
    }
    
    if( player.getGoalkeeper() == 1 ) {
      playerHolder.col1.setText( String.valueOf( player.getMatches() ) );
      playerHolder.col2.setText( String.valueOf( player.getSaves() ) );
      playerHolder.col3.setText( String.valueOf( player.getPassed() ) );
      playerHolder.col4.setText( player.getSavePercentage() + "%" );
    } else {
      playerHolder.col1.setText( String.valueOf( player.getMatches() ) );
      // 3 goals and 5 assists show as "3/5".
      playerHolder.col2.setText( player.getGoals() + "/" + player.getAssists() );
      playerHolder.col3.setText( String.valueOf( player.getGoalContributions() ) );
      playerHolder.col4.setText( String.valueOf( player.getPlayedMinutes() ) );
    }
  }

  @Override
  public void bindHeader( Object item, View view ) {
    Integer sectionId = (Integer) item;
    PlayerSectionHolder sectionHolder = (PlayerSectionHolder) view.getTag();
    if( sectionHolder == null ) {
      sectionHolder = new PlayerSectionHolder( view );
      view.setTag( sectionHolder );
    }
    // Comparing the Integer to 1 unboxes it, so a null section id throws.
    if( sectionId == 1 ) {
      sectionHolder.name.setText( "Goalkeepers" );
      sectionHolder.col1.setText( "M" );
      sectionHolder.col2.setText( "S" );
      sectionHolder.col3.setText( "G" );
      sectionHolder.col4.setText( "S%" );
    } else {
      sectionHolder.name.setText( "Players" );
      sectionHolder.col1.setText( "M" );
      sectionHolder.col2.setText( "G/A" );
      sectionHolder.col3.setText( "P" );
      sectionHolder.col4.setText( "PM" );
    }
  }

  @Override
  public void onImageLoaded() {
    // Rebinding all rows lets bindItem pick up the bitmap that is now in the cache.
    notifyDataSetChanged();
  }
  
  public PlayerStats getPlayer( int position ) {
    AdapterItem adapterItem = (AdapterItem) getListItem( position );
    return adapterItem.header ? null : (PlayerStats) adapterItem.item;
  }

  public PlayerListAdapter( BaseActivityWithMenu parent ) {
    super( parent, R.layout.item_player_section, R.layout.item_player, false);
    photoLoader = new ImageCache( parent );
    
    // Alternating row backgrounds
    Resources resources = parent.getResources();
    evenRowBackground = resources.getDrawable( R.drawable.team_row_even );
    oddRowBackground = resources.getDrawable( R.drawable.team_row_odd );
  }
}
