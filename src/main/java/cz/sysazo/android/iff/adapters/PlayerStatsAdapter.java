/*
 * Lists the profile of one player as a single section. The header shows the full name, and each
 * row is a StatItem label and value. setPlayer rebuilds the whole list and then refreshes it, and
 * bindItem reads the StatItem fields into a PlayerStatHolder cached in the row view's tag.
 */
package cz.sysazo.android.iff.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithMenu;
import cz.sysazo.android.iff.data.PlayerProfile;

/**
 * Displays profile details of one player.
 */
public class PlayerStatsAdapter extends SectionAdapter {

  private Context context;
  
  @Override
  public void bindItem( Object item, View view ) {
    StatItem stat = (StatItem) item;
    
    PlayerStatHolder statHolder = (PlayerStatHolder) view.getTag();
    if( statHolder == null ) {
      statHolder = new PlayerStatHolder( view );
      view.setTag( statHolder );
    }

    statHolder.name.setText( stat.label );
    statHolder.value.setText( stat.value );
  }

  @Override
  public void bindHeader( Object item, View view ) {
    String sectionName = (String) item;
    TextView sectionView = (TextView) view;
    sectionView.setText( sectionName );
    // Gravity is set on every bind, so a recycled header view always ends up centered.
    sectionView.setGravity( Gravity.CENTER );
  }

  public PlayerStatsAdapter( BaseActivityWithMenu parent ) {
    super( parent, R.layout.item_section, R.layout.item_player_stat, true);
    context = parent;
  }
  
  public void setPlayer( PlayerProfile stats ) {
    // Clearing first keeps rows from an earlier player from mixing with the new ones.
    clearItems();
    
    addHeader( stats.getFullName() );
    // The null check must come first, because comparing with 0 unboxes the Integer. A null or 0
    // number adds no row.
    if( stats.getPlayerNumber() != null && stats.getPlayerNumber() != 0 ) {
      addItem( new AdapterItem( new StatItem( "Player number:", stats.getPlayerNumber() ), false ) );
    }
    addItem( new AdapterItem( new StatItem( "Current position:", stats.getPosition() ), false ) );
    addItem( new AdapterItem( new StatItem( "Grip:", stats.getGrip() ), false ) );
    // Height follows the same rule: null or 0 adds no row.
    if( stats.getHeight() != null && stats.getHeight() != 0 ) {
      addItem( new AdapterItem( new StatItem( "Height:", stats.getHeight() ), false ) );
    }
    // Without a birth date the row is left out, since getMediumDate would have nothing to call on.
    if( stats.getBirthDate() != null ) {
      addItem( new AdapterItem( new StatItem( "Date of birth:", stats.getBirthDate().getMediumDate() ), false ) );
    }
    addItem( new AdapterItem( new StatItem( "Country of birth:", stats.getCountryOfBirth() ), false ) );
    addItem( new AdapterItem( new StatItem( "Current club:", stats.getCurrentClub() ), false ) );
    addItem( new AdapterItem( new StatItem( "Original club:", stats.getOriginalClub() ), false ) );
    
    notifyDataSetChanged();
  }
}
