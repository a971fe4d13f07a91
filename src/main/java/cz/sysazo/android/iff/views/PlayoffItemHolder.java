package cz.sysazo.android.iff.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.PlayoffMatch;
import cz.sysazo.android.iff.images.CountryFlag;
import cz.sysazo.android.iff.images.CountryFlagLookup;

/**
 * Holds the views of one playoff box. The constructor adds it to the chart and shows it empty via
 * bind(null).
 */
class PlayoffItemHolder {
	final PlayoffChart chart;
	View view;
	TextView phaseName;
	TextView homeName;
	TextView awayName;
	TextView dateText;
	ImageView homeFlag;
	ImageView awayFlag;
	TextView homeScore;
	TextView awayScore;
	PlayoffMatch match;
	int backgroundBase;
	boolean useAltBackground;

	PlayoffItemHolder(PlayoffChart chart, LayoutInflater inflater, int slot) {
		this.chart = chart;
		view = inflater.inflate(R.layout.item_playoff, null);
		chart.addView(view);

		phaseName = (TextView)view.findViewById(R.id.item_playoff_phase_name);

		homeName = (TextView) view.findViewById(R.id.item_playoff_home_name);
		awayName = (TextView) view.findViewById(R.id.item_playoff_away_name);

		homeFlag = (ImageView) view.findViewById(R.id.item_playoff_home_flag);
		awayFlag = (ImageView) view.findViewById(R.id.item_playoff_away_flag);

		dateText = (TextView) view.findViewById(R.id.item_playoff_date);
		homeScore = (TextView) view.findViewById(R.id.item_playoff_home_score);
		awayScore = (TextView) view.findViewById(R.id.item_playoff_away_score);

		// The slot picks a block of four in chart.backgrounds: base+0 no team known, +1 not
		// finished, +2 finished and not a home win, +3 home win. So the final uses 8..11, bronze
		// 4..7, and semi and quarter finals 0..3.
		switch(slot) {
		case 0: //final
			backgroundBase = 8;
			phaseName.setText("FINAL");
			break;

		case 1: //bronze match
			backgroundBase = 4;
			phaseName.setText("BRONZE");
			// Index 12 is used only for the empty look. Bronze takes it when chart.round is 3;
			// quarter finals take it unless chart.round is 1.
			useAltBackground = chart.round==3;
			break;

		case 2: // semi finals
		case 3:
			backgroundBase = 0;
			phaseName.setText("SEMI-\nFINAL");
			break;

		default: //quarter finals
			backgroundBase = 0;
			phaseName.setText("QUARTER-\nFINAL");
			useAltBackground = chart.round!=1;
			break;
		}

		view.setOnClickListener(new MatchClickListener(this, chart));
		bind(null);
	}

	void bind(PlayoffMatch match) {
		this.match = match;
		if (match==null) {
			//clear
			homeName.setVisibility(View.INVISIBLE);
			awayName.setVisibility(View.INVISIBLE);
			homeFlag.setVisibility(View.INVISIBLE);
			awayFlag.setVisibility(View.INVISIBLE);
			phaseName.setVisibility(View.VISIBLE);
			homeScore.setVisibility(View.INVISIBLE);
			awayScore.setVisibility(View.INVISIBLE);
			dateText.setVisibility(View.INVISIBLE);
			// The phase name stays visible on an empty box so the slot is still labelled.
			view.setBackgroundDrawable(useAltBackground ? chart.backgrounds[12] : chart.backgrounds[backgroundBase]);
			return;
		}

		//background
		if (match.getHomeTeam().isReal() || match.getAwayTeam().isReal()) {
			if (!match.isFinished()) {
				view.setBackgroundDrawable(chart.backgrounds[backgroundBase + 1]);
			} else {
				// A finished match that is not a home win, a draw included, gets base+2.
				view.setBackgroundDrawable(match.isHomeWin() ? chart.backgrounds[backgroundBase + 3] : chart.backgrounds[backgroundBase + 2]);
			}
			phaseName.setVisibility(View.INVISIBLE);
		} else {
			view.setBackgroundDrawable(chart.backgrounds[backgroundBase + 0]);
			phaseName.setVisibility(View.VISIBLE);
		}

		//score or date and time
		if (match.isUpcoming()) {
			dateText.setText(match.getStartTime().getOrdinalDate());
			dateText.setVisibility(View.VISIBLE);
			homeScore.setVisibility(View.INVISIBLE);
			awayScore.setVisibility(View.INVISIBLE);
		} else {
			homeScore.setText(String.valueOf(match.getHomeTeam().getScore()));
			awayScore.setText(String.valueOf(match.getAwayTeam().getScore()));
			dateText.setVisibility(View.INVISIBLE);
			homeScore.setVisibility(View.VISIBLE);
			awayScore.setVisibility(View.VISIBLE);
		}

		//home team
		if (match.getHomeTeam().isReal()) {
			homeName.setVisibility(View.VISIBLE);
			homeFlag.setVisibility(View.VISIBLE);
			homeName.setText(match.getHomeTeam().getShortName());

			CountryFlag flag = CountryFlagLookup.findByCode(match.getHomeTeam().getLogoId());
			homeFlag.setImageResource(flag.getDrawableRes());
		} else {
			homeName.setVisibility(View.INVISIBLE);
			homeFlag.setVisibility(View.INVISIBLE);
		}

		//away team
		if (match.getAwayTeam().isReal()) {
			awayName.setVisibility(View.VISIBLE);
			awayFlag.setVisibility(View.VISIBLE);
			awayName.setText(match.getAwayTeam().getShortName());

			CountryFlag flag = CountryFlagLookup.findByCode(match.getAwayTeam().getLogoId());
			awayFlag.setImageResource(flag.getDrawableRes());
		} else {
			awayName.setVisibility(View.INVISIBLE);
			awayFlag.setVisibility(View.INVISIBLE);
		}
	}
}
