/*
 * Applies one choice of three notification flags to every selected favourite team, on the server
 * and in local settings, through ProgressTask. runInBackground reads the account user id, then for
 * each selected team id calls Team.notifyTeam and stores the same flags in AppSettings. On success
 * it shows a toast and opens the activity's event; on error it only shows a toast.
 */
package cz.sysazo.android.iff.activities;

import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import java.util.Set;

import cz.sysazo.android.iff.AccountException;
import cz.sysazo.android.iff.AccountProvider;
import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.data.Team;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.images.ProgressTask;

class FavouriteTeamsSubscribeTask extends ProgressTask {

    final FavouriteTeamsSelectionActivity activity;

    /**
     * The three flags are fixed at construction and sent unchanged for each team in this run.
     */
    final boolean subscribeStartOfMatch;

    final boolean subscribeAction;

    final boolean subscribeEndOfMatch;

    FavouriteTeamsSubscribeTask(FavouriteTeamsSelectionActivity activity, FragmentManager fragmentManager, boolean subscribeStartOfMatch, boolean subscribeAction, boolean subscribeEndOfMatch) {

        super(fragmentManager);
        this.activity = activity;
        this.subscribeStartOfMatch = subscribeStartOfMatch;
        this.subscribeAction = subscribeAction;
        this.subscribeEndOfMatch = subscribeEndOfMatch;

    }

    @Override
    protected Object runInBackground(Object[] params) throws AccountException, ResponseException {

        AppSettings appSettings = AppSettings.getInstance(this.activity);
        try {
            String token = AccountProvider.getInstance().getUserId(this.activity);
            // The iteration needs selectedTeamIds to hold Long ids. The server call runs before
            // the local write, so a team whose request throws is not stored locally, while teams
            // finished earlier stay stored.
            for (Long teamId : (Set<Long>) this.activity.selectedTeamIds) {
                Team.notifyTeam(token, teamId, this.subscribeStartOfMatch, this.subscribeAction, this.subscribeEndOfMatch);
                appSettings.setNotifyTeam(teamId, this.subscribeStartOfMatch, this.subscribeAction, this.subscribeEndOfMatch);
            }
            return null;
        } finally {
            appSettings.save(this.activity);
        }
    }

    @Override
    protected void onSuccess(Object result) {

        // Only when all three flags are false does the text read "Notifications unsubscribed"; any
        // true flag gives "Notifications subscribed".
        Toast.makeText(this.activity, "Notifications " + (this.subscribeStartOfMatch || this.subscribeAction || this.subscribeEndOfMatch ? "" : "un") + "subscribed", Toast.LENGTH_LONG).show();
        // After a successful run the user moves on to the activity's event.
        TournamentSelectionActivity.openTournament(this.activity, this.activity.event);
    }

    @Override
    protected void onError(Throwable error) {

        Toast.makeText(this.activity, "Error subscribing notifications.", Toast.LENGTH_LONG).show();
    }

}
