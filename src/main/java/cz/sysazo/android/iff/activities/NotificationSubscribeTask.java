/*
 * Sends a team's notification choice, covering match start, action and match end, to the server,
 * then stores it locally. runInBackground gets the user id from AccountProvider and logs one
 * analytics event per chosen flag, or "unsubscribe_all" when none is chosen. It then passes the
 * flags to sendNotification on the stats of the activity's TeamDetails. onSuccess records the
 * flags in AppSettings, redraws the team screen and shows a toast, while onError only shows a
 * toast. The activity's data must already be a loaded TeamDetails, since both steps cast it.
 */
package cz.sysazo.android.iff.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import cz.sysazo.android.iff.AccountException;
import cz.sysazo.android.iff.AccountProvider;
import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.data.Match;
import cz.sysazo.android.iff.data.TeamDetails;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.images.ProgressTask;

class NotificationSubscribeTask extends ProgressTask
{
    final TeamActivity activity;
    final boolean subscribeStartOfMatch;
    final boolean subscribeAction;
    final boolean subscribeEndOfMatch;

    NotificationSubscribeTask(TeamActivity activity, FragmentManager manager, boolean subscribeStartOfMatch, boolean subscribeAction, boolean subscribeEndOfMatch)
    {
        super(manager);
        this.activity = activity;
        this.subscribeStartOfMatch = subscribeStartOfMatch;
        this.subscribeAction = subscribeAction;
        this.subscribeEndOfMatch = subscribeEndOfMatch;
    }

    @Override
    protected Object runInBackground(Object[] params) throws AccountException, ResponseException
    {
        // An AccountException here stops the task before any event is logged or anything is sent.
        String token = AccountProvider.getInstance().getUserId(activity);

        if (subscribeStartOfMatch)
        {
            Bundle eventParams = new Bundle();
            eventParams.putString("item_category", "Team");
            // The team id comes from the activity's "id" extra, or 0 if it is missing.
            eventParams.putString("item_id", String.valueOf(activity.getIntent().getLongExtra("id", 0)));
            activity.analytics.logEvent("subscribe_start_of_match", eventParams);
        }
        if (subscribeAction)
        {
            Bundle eventParams = new Bundle();
            eventParams.putString("item_category", "Team");
            eventParams.putString("item_id", String.valueOf(activity.getIntent().getLongExtra("id", 0)));
            activity.analytics.logEvent("subscribe_action", eventParams);
        }
        if (subscribeEndOfMatch)
        {
            Bundle eventParams = new Bundle();
            eventParams.putString("item_category", "Team");
            eventParams.putString("item_id", String.valueOf(activity.getIntent().getLongExtra("id", 0)));
            activity.analytics.logEvent("subscribe_end_of_match", eventParams);
        }
        if (!(subscribeStartOfMatch || subscribeAction || subscribeEndOfMatch))
        {
            Bundle eventParams = new Bundle();
            eventParams.putString("item_category", "Team");
            eventParams.putString("item_id", String.valueOf(activity.getIntent().getLongExtra("id", 0)));
            activity.analytics.logEvent("unsubscribe_all", eventParams);
        }
        ((TeamDetails) activity.data).getStats().sendNotification(token, subscribeStartOfMatch, subscribeAction, subscribeEndOfMatch);

        return null;
    }

    @Override
    protected void onSuccess(Object result)
    {
        AppSettings config = AppSettings.getInstance(activity);
        config.setNotifyTeam(((TeamDetails) activity.data).getTeamId(), subscribeStartOfMatch, subscribeAction, subscribeEndOfMatch);
        // On a subscribe, the per-match settings of every listed match are cleared so only the
        // team setting remains; an unsubscribe leaves them in place.
        if (subscribeStartOfMatch || subscribeAction || subscribeEndOfMatch)
        {
            for (Match match : ((TeamDetails) activity.data).getMatches())
            {
                config.clearNotifyMatch(match);
            }
        }
        config.save(activity);
        // Redraws the screen so it reflects the saved flags.
        activity.onDataLoaded();

        String onOff;
        // Gives "Notifications subscribed" when any flag is set and "Notifications unsubscribed"
        // otherwise.
        if (subscribeStartOfMatch || subscribeAction || subscribeEndOfMatch)
        {
            onOff = "";
        } else
        {
            onOff = "un";
        }

        Toast.makeText(activity, new StringBuilder("Notifications ").append(onOff).append("subscribed").toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onError(Throwable error)
    {
        Toast.makeText(activity, "Error subscribing notifications, please try again later.", Toast.LENGTH_LONG).show();
    }
}
