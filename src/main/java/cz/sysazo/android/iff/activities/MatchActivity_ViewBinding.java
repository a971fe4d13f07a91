/*
 * Attaches click handlers to the match screen's seven clickable views after the base binding runs.
 * Each listener receives this binding and the activity and is set on the view with the matching
 * id. Utils.findRequiredView throws if a view is missing from the layout, and the description
 * string names the target method in that error.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cz.sysazo.android.iff.R;

public class MatchActivity_ViewBinding extends BaseActivityWithMenu_ViewBinding
{
	@UiThread
	public MatchActivity_ViewBinding(MatchActivity activity, View source)
	{
		super(activity, source);

		View view;
		// Tab buttons are bound in the same events, stats, video, guess order that MatchActivity
		// uses for its tab indices.
		view = Utils.findRequiredView(source, R.id.match_tab_events, "method 'onClickEvents'");
		view.setOnClickListener(new MatchEventsClickListener(this, activity));
		view = Utils.findRequiredView(source, R.id.match_tab_stats, "method 'onClickStatistics'");
		view.setOnClickListener(new MatchStatisticsClickListener(this, activity));
		view = Utils.findRequiredView(source, R.id.match_tab_video, "method 'onClickVideo'");
		view.setOnClickListener(new MatchVideoClickListener(this, activity));
		view = Utils.findRequiredView(source, R.id.match_tab_guess, "method 'onClickGuess'");
		view.setOnClickListener(new MatchGuessClickListener(this, activity));
		view = Utils.findRequiredView(source, R.id.match_share_btn, "method 'onClickShareOpen'");
		view.setOnClickListener(new MatchShareOpenClickListener(this, activity));
		view = Utils.findRequiredView(source, R.id.match_notify, "method 'onClickNotify'");
		view.setOnClickListener(new MatchNotifyClickListener(this, activity));
		view = Utils.findRequiredView(source, R.id.match_favorite, "method 'onClickFavorite'");
		view.setOnClickListener(new MatchFavoriteClickListener(this, activity));
	}
}
