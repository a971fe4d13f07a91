/*
 * Builds the top row shown once a match is over: the clock, the final score and a line that names
 * a penalty shootout or overtime. All text is worked out once in the constructor and only copied
 * into the shared top-action views when bound.
 */
package cz.sysazo.android.iff.activities.match;

import android.graphics.drawable.Drawable;
import android.view.View;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.Tournament;
import cz.sysazo.android.iff.activities.MatchAdapters.BaseRow;
import cz.sysazo.android.iff.data.Match;

class FinalScoreRow extends BaseRow {
   private String clockText;
   private CharSequence scoreText;
   private String extraText;

   public FinalScoreRow(Match match, Tournament rules) {
      super(R.layout.match_action_top, 1);
      // Playtime becomes whole minutes with zero seconds, padded to two digits, so 60 gives
      // "60:00" and 5 gives "05:00".
      this.clockText = String.format("%02d:00", match.getPlaytime());
      this.scoreText = new StringBuilder("Final score ").append(match.getHomeGoals()).append(" : ").append(match.getAwayGoals()).toString();
      int hps = match.getHomePs() == null?0:match.getHomePs().intValue();
      int aps = match.getAwayPs() == null?0:match.getAwayPs().intValue();
      // A non-zero shootout score on either side wins; a null side counts as 0, so null and 3 give
      // "Penalty shootouts 0 : 3". Without one, playtime beyond the event's regular time gives
      // "Overtime", otherwise the line is empty.
      this.extraText = hps != 0 || aps != 0?"Penalty shootouts " + hps + " : " + aps:(match.getPlaytime() > rules.getRegularTime()?"Overtime":"");
   }

   @Override
   public void bindView(View view, Drawable bg, boolean alternative) {
      TopActionViewHolder holder = (TopActionViewHolder)view.getTag();
      if(holder == null) {
         holder = new TopActionViewHolder(view);
         view.setTag(holder);
      }

      holder.rightNowView.setText("Match has ended");
      holder.timeView.setText(this.clockText);
      holder.infoView.setText(this.scoreText);
      holder.playersView.setText(this.extraText);
      // The share button is always shown for the final score row, unlike the live row, which may
      // hide it.
      holder.shareButton.setVisibility(View.VISIBLE);
   }
}
