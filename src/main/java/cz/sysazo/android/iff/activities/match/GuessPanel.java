/*
 * Drives the score-guess panel of a match screen: the constructor finds the views in the
 * activity's layout and registers itself as their click, text and focus listener. bindMatch fills
 * names, any saved guess, button visibility and the result and stats lines from the match state,
 * and must run before a click does anything, since onClick ignores taps while match is null.
 * Editing either score swaps the share button for the OK button. OK parses both scores, checks the
 * draw rule and hands them to SendGuessTask, while share sends the stored guess to a share intent
 * after logging an analytics event.
 */
package cz.sysazo.android.iff.activities.match;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.Guess;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.ShareIntents;
import cz.sysazo.android.iff.Tournament;
import cz.sysazo.android.iff.activities.MatchActivity;
import cz.sysazo.android.iff.activities.MatchAdapters.HideKeyboardListener;
import cz.sysazo.android.iff.activities.MatchAdapters.SendGuessTask;
import cz.sysazo.android.iff.data.Match;
import cz.sysazo.android.iff.data.MatchDetail;

public class GuessPanel
implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {
   private TextView homeNameView;
   private TextView awayNameView;
   public EditText homeScoreInput;
   public EditText awayScoreInput;
   private Button okButton;
   private Button shareButton;
   private TextView resultView;
   private TextView statsView;
   public MatchActivity activity;
   public Match match;
   /**
    * The current event's rules, captured in bindMatch and used in onClick to decide whether a
    * drawn guess is allowed.
    */
   private Tournament guessRules;
   public FirebaseAnalytics analytics;

   public void bindMatch(MatchDetail match_detail, AppSettings settings) {
      this.guessRules = settings.getCurrentEvent();
      this.match = match_detail.getMatch();
      Guess guess = settings.getGuess(this.match);
      // A team that is not real, such as one not yet decided, shows a blank name rather than its
      // placeholder name.
      this.homeNameView.setText(
         this.match.getHomeTeam().isTeamReal() ? this.match.getHomeTeam().getTeamName() : "");
      this.awayNameView.setText(
         this.match.getAwayTeam().isTeamReal() ? this.match.getAwayTeam().getTeamName() : "");
      // The saved guess is written into the inputs before any visibility is set, because setText
      // fires afterTextChanged, which shows OK and hides share. The branches below then set the
      // final state.
      if(guess != null) {
         this.homeScoreInput.setText(Integer.toString(guess.getHomeScore()));
         this.awayScoreInput.setText(Integer.toString(guess.getAwayScore()));
      }

      // Predictions are closed, so the inputs are locked and both buttons hidden, keeping their
      // space in the layout.
      if(!this.match.canPredict()) {
         this.homeScoreInput.setEnabled(false);
         this.awayScoreInput.setEnabled(false);
         this.okButton.setVisibility(View.INVISIBLE);
         this.shareButton.setVisibility(View.INVISIBLE);
         if(this.match.isFinished()) {
            this.resultView.setVisibility(View.VISIBLE);
            if(guess == null) {
               this.resultView.setText(R.string.guess_no_guess_finished);
            } else {
               // The points line is chosen by the score the guess earns, 0 to 3. Any other value
               // leaves the result view visible with whatever text it already held.
               switch(guess.pointsFor(this.match)) {
               case 0:
                  this.resultView.setText(R.string.guess_0_points);
                  break;
               case 1:
                  this.resultView.setText(R.string.guess_1_point);
                  break;
               case 2:
                  this.resultView.setText(R.string.guess_2_points);
                  break;
               case 3:
                  this.resultView.setText(R.string.guess_3_points);
               }
            }
         } else if(this.match.getHomeTeam().isTeamReal() && this.match.getAwayTeam().isTeamReal()) {
            this.resultView.setVisibility(View.VISIBLE);
            this.resultView.setText(guess == null?R.string.guess_no_guess_ongoing:R.string.guess_ongoing);
         } else {
            this.resultView.setVisibility(View.INVISIBLE);
         }
      } else {
         this.homeScoreInput.setEnabled(true);
         this.awayScoreInput.setEnabled(true);
         // While predictions are open, a saved guess shows share and hides OK; with no guess only
         // OK is offered.
         this.shareButton.setVisibility(guess == null?View.INVISIBLE:View.VISIBLE);
         this.okButton.setVisibility(guess == null?View.VISIBLE:View.INVISIBLE);
         this.resultView.setVisibility(View.INVISIBLE);
      }

      // Stats stay hidden only when there is no guess and the match is still upcoming; a guess or
      // a started match shows them.
      if(guess == null && this.match.isUpcoming()) {
         this.statsView.setVisibility(View.INVISIBLE);
      } else {
         this.statsView.setVisibility(View.VISIBLE);
         // The away figure is 100 minus the home win percent, e.g. 62 gives 62 against 38. It is 0
         // when getTotalWinTips() is 0.
         this.statsView.setText(String.format(this.activity.getString(R.string.guess_stats),
            this.match.getTotalWinTips(), this.match.getWinPercent(), this.match.getHomeTeam().getTeamName(), this.match.getTotalWinTips() == 0?0:100 - this.match.getWinPercent(), this.match.getAwayTeam().getTeamName()));
      }

   }

   @Override
   public void onClick(View view) {
      if(this.match != null) {
         String home_score;
         String away_score;
         if(view == this.okButton) {
            home_score = this.homeScoreInput.getText().toString();
            away_score = this.awayScoreInput.getText().toString();
            // An empty field on either side makes the OK tap do nothing.
            if(home_score.length() > 0 && away_score.length() > 0) {
               try {
                  int home = Integer.parseInt(home_score);
                  int away = Integer.parseInt(away_score);
                  // A tie is sent only when the event's rules allow a draw for this match; for
                  // example 2 : 2 in a match without draws shows the dialog instead.
                  if(this.guessRules.allowsDraw(this.match) || home != away) {
                     (new SendGuessTask(this, this.activity.getSupportFragmentManager(), home, away)).execute();
                     return;
                  }

                  AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                  builder.setMessage("This match can not end with a tie. Tap OK and guess the winner.");
                  builder.setNeutralButton("OK", null);
                  builder.create().show();
                  return;
               } catch (NumberFormatException e) {
                  return;
               }
            }
         } else if(view == this.shareButton) {
            // The guess is read back from the AppSettings instance rather than the inputs, so
            // share sends the stored guess even if the fields differ.
            Guess guess = AppSettings.getInstance(this.activity).getGuess(this.match);
            if(guess != null) {
               Bundle params = new Bundle();
               params.putString("item_category","Match");
               params.putString("item_id", String.valueOf(this.match.getMatchId()));
               this.analytics.logEvent("share_guess",params);
               this.activity.startActivity(ShareIntents.guessShareIntent(
                  this.match, guess.getHomeScore(), guess.getAwayScore()));
            }
         }

      }
   }

   /**
    * Every view is looked up on the activity, so the panel must be built once the activity's
    * layout holding these ids is in place.
    */
   public GuessPanel(MatchActivity activity) {
      this.activity = activity;
      this.homeNameView = (TextView)activity.findViewById(R.id.match_guess_home_name);
      this.awayNameView = (TextView)activity.findViewById(R.id.match_guess_away_name);
      this.homeScoreInput = (EditText)activity.findViewById(R.id.match_guess_home_score);
      this.awayScoreInput = (EditText)activity.findViewById(R.id.match_guess_away_score);
      this.okButton = (Button)activity.findViewById(R.id.match_guess_ok_btn);
      this.shareButton = (Button)activity.findViewById(R.id.match_guess_share_btn);
      this.resultView = (TextView)activity.findViewById(R.id.match_guess_result);
      this.statsView = (TextView)activity.findViewById(R.id.match_guess_stats);
      this.okButton.setOnClickListener(this);
      this.shareButton.setOnClickListener(this);
      this.homeScoreInput.addTextChangedListener(this);
      this.awayScoreInput.addTextChangedListener(this);
      this.homeScoreInput.setOnFocusChangeListener(this);
      this.awayScoreInput.setOnFocusChangeListener(this);
      // Touches on the keyboard-hider view are handed to HideKeyboardListener, which gets this
      // panel.
      activity.findViewById(R.id.match_keyboard_hider).setOnTouchListener(new HideKeyboardListener(this));
      this.analytics = FirebaseAnalytics.getInstance(activity.getApplicationContext());
   }

   /**
    * Any edit to either score shows OK and hides share, so a changed guess has to be sent again
    * before it can be shared.
    */
   @Override
   public void afterTextChanged(Editable s) {
      this.okButton.setVisibility(View.VISIBLE);
      this.shareButton.setVisibility(View.INVISIBLE);
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   /**
    * When a score field loses focus the soft keyboard is dismissed using that field's window
    * token; "input_method" is the input method service name.
    */
   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      if(!hasFocus) {
         InputMethodManager imm = (InputMethodManager)this.activity.getSystemService("input_method");
         imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }

   }
}
