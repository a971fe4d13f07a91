/*
 * Sends the user's new tipster name to the server in the background and, on success, reloads the
 * leaderboard. runInBackground produces the result that onSuccess casts to TipsterList and stores
 * in activity.data before calling onDataLoaded. onError only shows a toast and redraws.
 */
package cz.sysazo.android.iff.activities;

import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import cz.sysazo.android.iff.data.TipsterList;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;
import cz.sysazo.android.iff.images.ProgressTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class ChangeTipsterNameTask extends ProgressTask {
    final LeaderboardActivity activity;
    final String name;

    @Override
    protected Object runInBackground(Object... params) throws ResponseException {
        try {
            // URLEncoder turns characters such as '&' into %26 and spaces into '+', so a name like
            // "A&B" cannot end the tipster_name parameter early.
            JSONObject jsonObject = ResponseReader.fetchJson("tipstername.php?md_id=" + activity.userId + "&tipster_name=" + URLEncoder.encode(name, "utf-8"));
            int success = jsonObject.getInt("success");
            // If name was changed
            if (success == 1) {
                // Reload leaderboard
                return activity.loadData();
            }
            // Any other value, for example 0, fails with the message "success is 0".
            throw new ResponseException("success is " + success);
        } catch (UnsupportedEncodingException ex) {
            throw new ResponseException(ex);
        } catch (JSONException ex) {
            throw new ResponseException(ex);
        }
    }

    @Override
    protected void onSuccess(Object result) {
        activity.data = (TipsterList) result;
        activity.onDataLoaded();
        Toast.makeText(activity, "Name changed", Toast.LENGTH_LONG).show();
    }

    ChangeTipsterNameTask(LeaderboardActivity activity, FragmentManager fragmentManager, String name) {
        super(fragmentManager);
        this.activity = activity;
        this.name = name;
    }

    @Override
    protected void onError(Throwable error) {
        Toast.makeText(activity, "Error changing name, please try again later.", Toast.LENGTH_LONG).show();
        // activity.data is left unchanged here, so this redraw uses the list held before the
        // attempt.
        activity.onDataLoaded();
    }
}
