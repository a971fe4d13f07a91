/*
 * Shows one match as two team slots around a score line. The constructor inflates the layout and
 * reads a text color, black by default. It sets that color before building the home and away
 * TeamSlot objects, because each slot applies it while it is constructed. bindMatch takes the
 * user's guess from AppSettings and binds both slots with tip data. It then writes the score: "vs"
 * for an upcoming match, otherwise the goals with an optional half-size suffix for shootout goals,
 * overtime or a shootout. The click-listener setters hand each listener to one slot's views.
 */
package cz.sysazo.android.iff.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.AttrIds;
import cz.sysazo.android.iff.Guess;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.Tournament;
import cz.sysazo.android.iff.data.Match;

public class MatchSummary extends RelativeLayout {
    public MatchSummary(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.match_summary, this);

        // This default also covers a missing attrs set; index 0 below is a position in
        // AttrIds.colorAttrs.
        textColor = Color.BLACK;
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, AttrIds.colorAttrs, 0, 0);
            try {
                textColor = ta.getColor(0, Color.BLACK);
            } finally {
                ta.recycle();
            }
        }

        // init the two slots
        homeSlot = new TeamSlot(this, R.id.match_summary_home_name, R.id.match_summary_home_flag, R.id.match_summary_home_name_long, R.id.match_summary_home_tip_bg, R.id.match_summary_home_tip, null);
        awaySlot = new TeamSlot(this, R.id.match_summary_away_name, R.id.match_summary_away_flag, R.id.match_summary_away_name_long, R.id.match_summary_away_tip_bg, R.id.match_summary_away_tip, null);

        scoreView = (TextView) findViewById(R.id.match_summary_score);
        scoreView.setTextColor(textColor);
    }

    int textColor;
    private TeamSlot homeSlot;
    private TeamSlot awaySlot;
    private TextView scoreView;

    public void bindMatch(AppSettings settings, Match match) {
        // A null guess means the user has not guessed; every comparison below checks for it first.
        Guess guess = settings.getGuess(match);
        // Both slots receive the same total; each slot subtracts its own team's tips to get the
        // other side's share.
        int tipCoins = match.getTotalWinTips();

        // setting the two slots
        homeSlot.bind(match.getHomeTeam(), tipCoins, !match.isUpcoming() || guess != null, guess != null && guess.getHomeScore() >= guess.getAwayScore(), match.getWinPercent());
        // Tips show once the match is no longer upcoming or the user has guessed. A guess
        // highlights every side it doesn't lose with, so a draw guess highlights both. The away
        // percentage is the complement of the win percent (70 gives 30), or 0 when getTotalWinTips()
        // is 0.
        awaySlot.bind(match.getAwayTeam(), tipCoins, !match.isUpcoming() || guess != null, guess != null && guess.getHomeScore() <= guess.getAwayScore(), match.getTotalWinTips() == 0 ? 0 : 100 - match.getWinPercent());

        // score text
        if (!match.isUpcoming()) {
            StringBuilder scoreText = new StringBuilder();
            scoreText.append(match.getHomeGoals());
            scoreText.append(" : ");
            scoreText.append(match.getAwayGoals());

            // penalties indications
            Tournament currentEvent = settings.getCurrentEvent();
            // Marks where any suffix starts, so the size span covers only the suffix and the
            // length check below can detect whether one was added.
            int oldLength = scoreText.length();
            // Missing shootout goals count as 0.
            int homePsGoals = match.getHomePs() == null ? 0 : match.getHomePs();
            int awayPsGoals = match.getAwayPs() == null ? 0 : match.getAwayPs();
            // Needs both enough playtime and at least one shootout goal. For example, goals 2:2
            // with shootout 3:2 produce "2 : 2" and then "(3 : 2)" on a second line.
            if (match.getPlaytime() >= currentEvent.getShootoutTime() && (homePsGoals > 0 || awayPsGoals > 0)) {
                // penalties
                scoreText.append("\n(");
                scoreText.append(homePsGoals);
                scoreText.append(" : ");
                scoreText.append(awayPsGoals);
                scoreText.append(')');
            } else if (match.getPlaytime() > currentEvent.getRegularTime()) {
                // just indicate overtime or shootout
                boolean isOt = homePsGoals + awayPsGoals <= 0;
                // Playtime past regular time with no shootout goals shows "ot". Shootout goals
                // with playtime below the shootout time show "ps" instead of the shootout score.
                scoreText.append(isOt ? "\not" : "\nps");
            }
            // An unchanged length means no suffix, so plain text is set and no span is needed.
            if (oldLength != scoreText.length()) {
                // shrink the appended suffix
                SpannableString ss = new SpannableString(scoreText);
                // The span runs from the suffix start to the end, rendering the suffix at half
                // size.
                ss.setSpan(new RelativeSizeSpan(0.5f), oldLength, scoreText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                scoreView.setText(ss);
            } else {
                scoreView.setText(scoreText.toString());
            }
        } else {
            scoreView.setText("vs");
        }
    }

    public void setAwayClickListener(View.OnClickListener clickListener) {
        awaySlot.setClickListener(clickListener);
    }

    public void setHomeClickListener(View.OnClickListener clickListener) {
        homeSlot.setClickListener(clickListener);
    }

}
