/*
 * Loads an activity's data through its loadData and logs Firebase events for online, cached,
 * failed and offline-switch loads. runInBackground produces the result. onSuccess stores the
 * result in the activity's data field, calls onDataLoaded and toggles the action bar's refresh
 * background. onError logs the failure and may show a dialog. The same activity supplies the item
 * category and id for every event.
 */
package cz.sysazo.android.iff.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.PlayoffBase;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;
import cz.sysazo.android.iff.data.parser.UnsupportedVersionException;
import cz.sysazo.android.iff.images.ProgressTask;

class LoadDataTask extends ProgressTask <Void, PlayoffBase> {
	final BaseActivityWithData activity;
	final boolean suppressDialog;

	@Override
	protected PlayoffBase runInBackground(Void ... voids) throws ResponseException {
		// The offline flag is read before loading, so enter_offline is logged only when this load
		// switches it from false to true. A load that starts offline logs no such event.
		boolean offline = ResponseReader.offline;
		long fetchTime = System.currentTimeMillis();
		PlayoffBase result = this.activity.loadData();
		// A null result logs no event at all and is passed on unchanged.
		if (result != null) {
			// Only data not taken from cache logs the load time, e.g. value "350" for a 350 ms load.
			if(!result.isFromCache()) {
				Bundle event = new Bundle();
				event.putString("item_category", activity.getItemCategory());
				event.putString("item_id", activity.getItemId());
				event.putString("value", String.valueOf(System.currentTimeMillis() - fetchTime));
				activity.analytics.logEvent("load_online", event);
			} else {
				Bundle event = new Bundle();
				event.putString("item_category", activity.getItemCategory());
				event.putString("item_id", activity.getItemId());
				activity.analytics.logEvent("load_cached", event);
			}
			if(!offline && ResponseReader.offline) {
				Bundle event = new Bundle();
				event.putString("item_category", activity.getItemCategory());
				event.putString("item_id", activity.getItemId());
				activity.analytics.logEvent("enter_offline", event);
			}
		}
		return result;
	}

	@Override
	protected void onSuccess(PlayoffBase result) {
		// Must be read before activity.data is replaced. A null previous value counts as not cached.
		boolean wasFromCache = activity.data != null ? activity.data.isFromCache() : false;
		activity.data = result;
		// onDataLoaded runs even for a null result, and only after data has been replaced.
		activity.onDataLoaded();

		if (result != null) {
			if (result.isFromCache()) {
				activity.actionBar.setRefreshBgShown(true);
				Toast.makeText(activity, "Displaying cached data, check your internet connection and tap the reload button.", Toast.LENGTH_LONG).show();

			} else if (wasFromCache) {
				// Fresh data after cached data fades the background out, while fresh data after
				// fresh data leaves it alone.
				activity.actionBar.fadeOutRefreshBg(activity);
			}
		}
	}

	LoadDataTask(BaseActivityWithData activity, FragmentManager fragmentManager, boolean silent, boolean suppressDialog) {
		super(fragmentManager, silent);
		this.activity = activity;
		this.suppressDialog = suppressDialog;
	}

	@Override
	protected void onError(Throwable error) {
		Bundle event = new Bundle();
		event.putString("item_category", activity.getItemCategory());
		event.putString("item_id", activity.getItemId());
		activity.analytics.logEvent("load_error", event);

		Log.e("COMM", error.getMessage(), error);

		// suppressDialog only hides the dialog; the analytics event and the log entry are still
		// written.
		if (!suppressDialog) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
			// An UnsupportedVersionException gets its own message, and every other error shares
			// the generic one.
			dialog.setMessage(error instanceof UnsupportedVersionException ? R.string.common_comm_error_version : R.string.common_comm_error);
			dialog.setTitle(R.string.common_comm_error_title);
			dialog.setPositiveButton(R.string.common_ok, null);
			dialog.create().show();
		}
	}
}
