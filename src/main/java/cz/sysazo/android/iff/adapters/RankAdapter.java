/*
 * Shows a single "Results" section with one row per team, ranked in array order. setTeams adds one
 * Integer header and a RankItem per team whose position is its index plus one, then refreshes the
 * list. bindItem draws a medal for positions 1 to 3 and the number for the rest, and shows the
 * team's flag and short name. A null team gives a blank row.
 */
package cz.sysazo.android.iff.adapters;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithMenu;
import cz.sysazo.android.iff.data.MatchTeam;
import cz.sysazo.android.iff.images.CountryFlagLookup;

/**
 * Shows ranking of all teams sorted by final position
 */
public class RankAdapter extends SectionAdapter {

  @Override
  public void bindItem( Object item, View view ) {
    RankItem rank = (RankItem) item;
    
    RankHolder rankHolder = (RankHolder) view.getTag();
    if( rankHolder == null ) {
      rankHolder = new RankHolder( view );
      view.setTag( rankHolder );
    }
    MatchTeam team = rank.team;
    if( team != null ) {
      // The flag resource comes from looking up the team's logo id in CountryFlagLookup.
      rankHolder.flag.setImageResource( CountryFlagLookup.findByCode( team.getLogoId() ).getDrawableRes() );
      rankHolder.flag.setVisibility( View.VISIBLE );
      rankHolder.name.setText( team.getShortName() );
    } else {
      // INVISIBLE keeps the flag's space, so the blank row lines up with the others.
      rankHolder.flag.setVisibility( View.INVISIBLE );
      rankHolder.name.setText( "" );
    }
    int position = rank.position;
    // Every branch sets both the text and the medal image, so a recycled row keeps nothing from
    // its earlier position.
    switch( position ) {
    case 1:
      rankHolder.position.setText( "" );
      rankHolder.medal.setImageResource( R.drawable.playoff_ico_gold );
      break;
    case 2:
      rankHolder.position.setText( "" );
      rankHolder.medal.setImageResource( R.drawable.playoff_ico_silver );
      break;
    case 3:
      rankHolder.position.setText( "" );
      rankHolder.medal.setImageResource( R.drawable.playoff_ico_bronze );
      break;
    default:
      rankHolder.position.setText( String.valueOf( position ) );
      // From position 4 on, for example 4, the text is "4" and the medal is transparent.
      rankHolder.medal.setImageDrawable( new ColorDrawable( Color.TRANSPARENT ) );
      break;
    }
  }

  @Override
  public void bindHeader( Object item, View view ) {
    // The header item is the 0 added by setTeams, and its value does not change the text.
    Integer dummy = (Integer) item;
    ((TextView)view).setText( "Results" );
  }

  /** Returns team object by 0-based index */
  public MatchTeam getTeam( int position ) {
    AdapterItem adapterItem = (AdapterItem) getListItem( position );
    // Returns null for the header row.
    return adapterItem.header ? null : ((RankItem)adapterItem.item).team;
  }
  
  /** Sets teams to display rank info for */
  public void setTeams( MatchTeam[] teams ) {
    clearItems();
    // The single header goes in before any team row.
    addHeader( 0 );
    for( int i = 0; i < teams.length; i++ ) {
      MatchTeam team = teams[i];
      // teams[0] gets position 1 and so the gold medal.
      addItem( new AdapterItem( new RankItem( i + 1, team ), false ) );
    }
    notifyDataSetChanged();
  }

  /** Creates adapter object indicating specified activity / frame host */
  public RankAdapter( BaseActivityWithMenu parent ) {
    super( parent, R.layout.item_section, R.layout.item_rank, false);
    
    // Alternating row backgrounds
    Resources resources = parent.getResources();
    evenRowBackground = resources.getDrawable( R.drawable.playoff_rank_row_even );
    oddRowBackground = resources.getDrawable( R.drawable.playoff_rank_row_odd );
  }
}
