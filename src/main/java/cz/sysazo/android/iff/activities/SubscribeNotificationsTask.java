/*
 * Sends a match's notification choices for four kinds of alert and records them locally on
 * success. runInBackground resolves the user id and logs one analytics event per chosen kind, or
 * unsubscribe_all when none is chosen. It then calls sendNotification on the match. onSuccess
 * stores the same flags in AppSettings, saves them and refreshes the activity. onError only shows
 * a toast, so the saved settings keep their earlier values.
 */
package cz.sysazo.android.iff.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cz.sysazo.android.iff.AccountException;
import cz.sysazo.android.iff.AccountProvider;
import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.data.Match;
import cz.sysazo.android.iff.data.MatchDetail;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.images.ProgressTask;

class SubscribeNotificationsTask extends ProgressTask <Void, Void> {
	final MatchActivity activity;
	final boolean startOfMatch;
	final boolean actionSubscribed;
	final boolean endOfMatch;
	final boolean teamsDecided;

	@Override
	protected Void runInBackground(Void ... voids) throws AccountException, ResponseException {
		// The user id is fetched first, so an AccountException stops the task before any event is
		// logged or any request is sent.
		String account = AccountProvider.getInstance().getUserId(activity);

		// Events are logged before the request below, so they are recorded even if
		// sendNotification then throws.
		if(startOfMatch) {
			Bundle params = new Bundle();
			params.putString("item_category", "Match");
			// The match id comes from the activity's "id" extra and falls back to 0 when the extra
			// is absent.
			params.putString("item_id", String.valueOf(activity.getIntent().getLongExtra("id", 0L)));
			activity.analytics.logEvent("subscribe_start_of_match", params);
		}
		if(actionSubscribed) {
			Bundle params = new Bundle();
			params.putString("item_category", "Match");
			params.putString("item_id", String.valueOf(activity.getIntent().getLongExtra("id", 0L)));
			activity.analytics.logEvent("subscribe_action", params);
		}
		if(endOfMatch) {
			Bundle params = new Bundle();
			params.putString("item_category", "Match");
			params.putString("item_id", String.valueOf(activity.getIntent().getLongExtra("id", 0L)));
			activity.analytics.logEvent("subscribe_end_of_match", params);
		}
		if(teamsDecided) {
			Bundle params = new Bundle();
			params.putString("item_category", "Match");
			params.putString("item_id", String.valueOf(activity.getIntent().getLongExtra("id", 0L)));
			activity.analytics.logEvent("subscribe_teams_decided", params);
		}
		if(!startOfMatch && !actionSubscribed && !endOfMatch && !teamsDecided) {
			Bundle params = new Bundle();
			params.putString("item_category", "Match");
			params.putString("item_id", String.valueOf(activity.getIntent().getLongExtra("id", 0L)));
			activity.analytics.logEvent("unsubscribe_all", params);
		}

		((MatchDetail) activity.data).getMatch().sendNotification(account, startOfMatch, actionSubscribed, endOfMatch, teamsDecided);
		return null;
	}

	@Override
	protected void onSuccess(@Nullable Void result) {
		Match match = ((MatchDetail) activity.data).getMatch();
		AppSettings settings = AppSettings.getInstance(activity);
		settings.setNotifyMatch(match, startOfMatch, actionSubscribed, endOfMatch, teamsDecided);
		// When neither team is real yet, clearNotifyMatch runs right after the flags are set, so
		// save persists whatever clearNotifyMatch leaves.
		if (!match.getHomeTeam().isTeamReal() && !match.getAwayTeam().isTeamReal()) {
			settings.clearNotifyMatch(match);
		}
		settings.save(activity);
		activity.onDataLoaded();

		// Any true flag gives "Notifications subscribed"; when all four are false, "un" is added,
		// giving "Notifications unsubscribed".
		Toast.makeText(activity, new StringBuilder("Notifications ").append(startOfMatch || actionSubscribed || endOfMatch || teamsDecided ? "" : "un").append("subscribed").toString(), Toast.LENGTH_LONG).show();
	}

	SubscribeNotificationsTask(MatchActivity activity, FragmentManager fragmentManager, boolean startOfMatch, boolean actionSubscribed, boolean endOfMatch, boolean teamsDecided) {
	  super(fragmentManager);
	  this.activity = activity;
	  this.startOfMatch = startOfMatch;
	  this.actionSubscribed = actionSubscribed;
	  this.endOfMatch = endOfMatch;
	  this.teamsDecided = teamsDecided;
	}

	@Override
	protected void onError(Throwable error) {
		// The error itself is neither logged nor reported to analytics.
		Toast.makeText(activity, "Error subscribing notifications, please try again later.", Toast.LENGTH_LONG).show();
	}
}
