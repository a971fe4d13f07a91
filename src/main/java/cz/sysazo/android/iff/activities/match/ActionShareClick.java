package cz.sysazo.android.iff.activities.match;

import android.view.View;

import cz.sysazo.android.iff.activities.MatchActivity;

/**
 * Share button of the top row (live goal or final score). The row's view belongs to the match
 * screen, so the button's context is the MatchActivity, which picks the goal or the result.
 */
class ActionShareClick implements View.OnClickListener {
   final TopActionViewHolder holder;

   ActionShareClick(TopActionViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      ((MatchActivity)view.getContext()).shareMatch();
   }
}
