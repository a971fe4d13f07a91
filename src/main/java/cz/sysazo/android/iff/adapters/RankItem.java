package cz.sysazo.android.iff.adapters;

import cz.sysazo.android.iff.data.MatchTeam;

/**
 * Comprises tournament results position and related team.
 */
public class RankItem {
  
  int position;
  MatchTeam team;
  
  /**
   * position is 1-based as set by RankAdapter.setTeams; team may be null.
   */
  public RankItem( int position, MatchTeam team ) {
    this.position = position;
    this.team = team;
  }
}
