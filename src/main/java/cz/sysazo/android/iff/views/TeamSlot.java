/*
 * Fills the views for one side of a match summary from a TeamInfo. The constructor finds five
 * views by id inside the owning MatchSummary and applies its textColor, so that color must already
 * be set. bind shows one of three displays. A real team gets its short name, a flag looked up by
 * logo code and, when tips are shown, a tip badge with a percentage. A placeholder such as "2B"
 * gets a group flag and an ordinal, and any other name is split onto two lines without a flag.
 * setClickListener attaches one listener to the flag and both name views.
 */
package cz.sysazo.android.iff.views;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ui.widget.text.font.style.helper.TextFormatter;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.TeamInfo;
import cz.sysazo.android.iff.images.CountryFlag;
import cz.sysazo.android.iff.images.CountryFlagLookup;

class TeamSlot {
    private TextView nameView;
    private ImageView flagView;
    private TextView longNameView;
    private ImageView tipBackgroundView;
    private TextView tipView;

    TeamSlot(MatchSummary matchSummary, int nameViewId, int flagViewId, int longNameViewId, int tipBackgroundViewId, int tipViewId, TeamSlotMarker marker) {
        nameView = (TextView) matchSummary.findViewById(nameViewId);
        flagView = (ImageView) matchSummary.findViewById(flagViewId);
        longNameView = (TextView) matchSummary.findViewById(longNameViewId);
        tipBackgroundView = (ImageView) matchSummary.findViewById(tipBackgroundViewId);
        tipView = (TextView) matchSummary.findViewById(tipViewId);

        nameView.setTextColor(matchSummary.textColor);
        longNameView.setTextColor(matchSummary.textColor);
    }

    void bind(TeamInfo team, int tipCoins, boolean showTips, boolean my, int tipPercent) {
        if (team.isTeamReal()) {
            // team name
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(team.getTeamShortName());
            longNameView.setVisibility(View.INVISIBLE);

            // flag
            flagView.setVisibility(View.VISIBLE);
            CountryFlag flag = CountryFlagLookup.findByCode(team.getLogoId());
            flagView.setImageResource(flag.getDrawableRes());
            // The highlight frame marks a side that the user's guess does not lose with.
            flagView.setBackgroundResource(my ? R.drawable.flags_highlight : R.drawable.match_summary_flag_frame);

            // tip
            if (showTips) {
                int myTip = team.getWinTips();
                // The other side's tips are the total minus this team's: a total of 100 with 60
                // here gives 40, so this side gets the large badge. Equal tips give the small
                // badge.
                int otherTip = tipCoins - myTip;
                if (my) {
                    tipBackgroundView.setImageResource(myTip > otherTip ? R.drawable.item_match_tip_my_large : R.drawable.item_match_tip_my_small);
                    tipView.setTextColor(Color.WHITE);
                } else {
                    tipBackgroundView.setImageResource(myTip > otherTip ? R.drawable.item_match_tip_gray_large : R.drawable.item_match_tip_gray_small);
                    tipView.setTextColor(Color.BLACK);
                }
                tipBackgroundView.setVisibility(View.VISIBLE);
                tipView.setVisibility(View.VISIBLE);
                // The percent is printed as given, for example 70 becomes "70%".
                tipView.setText(String.format("%d%%", tipPercent));
                // Returning skips the hiding at the end, so the badge stays visible. A real team
                // with showTips false falls through and has its badge hidden.
                return;
            }
        } else if (team.getTeamShortName().matches("^[1-4][A-D]$")) {
            // group label
            nameView.setVisibility(View.VISIBLE);
            longNameView.setVisibility(View.INVISIBLE);

            // flag and group badge over
            flagView.setVisibility(View.VISIBLE);
            flagView.setBackgroundResource(R.drawable.match_summary_flag_frame);
            String teamShortName = team.getTeamShortName();
            // The second character is the group letter, so "3C" shows the group C flag.
            switch (teamShortName.charAt(1)) {
                case 'A':
                    flagView.setImageResource(R.drawable.flags_grpa);
                    break;
                case 'B':
                    flagView.setImageResource(R.drawable.flags_grpb);
                    break;
                case 'C':
                    flagView.setImageResource(R.drawable.flags_grpc);
                    break;
                case 'D':
                    flagView.setImageResource(R.drawable.flags_grpd);
                    break;
                default:
                    flagView.setImageResource(R.drawable.flags_dummy);
            }

            // superscript in team name
            SpannableString ss;
            switch (teamShortName.charAt(0)) {
                case '1':
                    ss = new SpannableString("1st");
                    break;
                case '2':
                    ss = new SpannableString("2nd");
                    break;
                case '3':
                    ss = new SpannableString("3rd");
                    break;
                default:
                    // The pattern admits only digits 1 to 4, so only '4' reaches this case, giving
                    // "4th".
                    ss = new SpannableString(teamShortName.charAt(0) + "th");
                    break;
            }
            // Every ordinal here has three characters, so indices 1 to 3 cover the two-letter
            // suffix, raising it and shrinking it to 40%.
            ss.setSpan(new SuperscriptSpan(), 1, 3, 0);
            ss.setSpan(new RelativeSizeSpan(0.4f), 1, 3, 0);
            nameView.setText(ss);
        } else {
            // bare team name
            nameView.setVisibility(View.INVISIBLE);
            longNameView.setVisibility(View.VISIBLE);

            // break team name to lines
            String teamName = team.getTeamName();
            SpannableString ss;
            int sizeIndex;
            // Only the first space breaks the line: "Costa Rica" becomes "Costa" over "Rica", and
            // the first word is enlarged 1.5 times. A name without a space is enlarged whole.
            int spaceIndex = teamName.indexOf(' ');
            if (spaceIndex != -1) {
                sizeIndex = spaceIndex;
                ss = TextFormatter.toSpannable(teamName.substring(0, spaceIndex) + "\n" + teamName.substring(spaceIndex + 1));
            } else {
                sizeIndex = teamName.length();
                ss = new SpannableString(teamName);
            }
            ss.setSpan(new RelativeSizeSpan(1.5f), 0, sizeIndex, 0);
            longNameView.setText(ss);

            // hide flag
            flagView.setVisibility(View.INVISIBLE);
        }

        // no tip percents shown here
        tipBackgroundView.setVisibility(View.INVISIBLE);
        tipView.setVisibility(View.INVISIBLE);
    }

    void setClickListener(View.OnClickListener listener) {
        flagView.setOnClickListener(listener);
        // The tip views get no listener, so taps on the badge do not trigger it.
        nameView.setOnClickListener(listener);
        longNameView.setOnClickListener(listener);
    }

}
