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

/**
 * Loads the activity's data in the background and logs how it was obtained. It then updates the
 * offline indicator.
 */
class LoadDataTask extends ProgressTask <Void, PlayoffBase> {
	final BaseActivityWithData data;
	final boolean suppressDialog;

	@Override
	protected PlayoffBase runInBackground(Void ... voids) throws ResponseException {
		// Captured before loading so that a switch into offline mode during this load is detected
		// below.
		boolean offline = ResponseReader.offline;
		long fetchTime = System.currentTimeMillis();
		PlayoffBase data2 = this.data.loadData();
		// A null result logs nothing but is still passed to onSuccess and replaces the current
		// data.
		if (data2 != null) {
			// Here isFinished() marks data taken from cache. Only the other case logs the load
			// time, e.g. value "350" for a 350 ms load.
			if(!data2.isFinished()) {
				Bundle event = new Bundle();
				event.putString("item_category", data.getItemCategory());
				event.putString("item_id", data.getItemId());
				event.putString("value", String.valueOf(System.currentTimeMillis() - fetchTime));
				data.analytics.logEvent("load_online", event);
			} else {
				Bundle event = new Bundle();
				event.putString("item_category", data.getItemCategory());
				event.putString("item_id", data.getItemId());
				data.analytics.logEvent("load_cached", event);
			}
			if(!offline && ResponseReader.offline) {
				Bundle event = new Bundle();
				event.putString("item_category", data.getItemCategory());
				event.putString("item_id", data.getItemId());
				data.analytics.logEvent("enter_offline", event);
			}
		}
		return data2;
	}

	@Override
	protected void onSuccess(PlayoffBase data2) {
		// Must be read before data.data is replaced. A null previous value counts as not cached.
		boolean wasFinished = data.data != null ? data.data.isFinished() : false;
		data.data = data2;
		data.onDataLoaded();

		if (data2 != null) {
			// Every cached result shows the toast again. Online state is restored only on the
			// first fresh result after cached data.
			if (data2.isFinished()) {
				data.actionBar.setRefreshBgShown(true);
				Toast.makeText(data, "Displaying cached data, check your internet connection and tap the reload button.", Toast.LENGTH_LONG).show();

			} else if (wasFinished) {
				data.actionBar.fadeOutRefreshBg(data);
			}
		}
	}

	LoadDataTask(BaseActivityWithData ctx0, FragmentManager fm0, boolean cancel0, boolean suppressDialog0) {
		super(fm0, cancel0);
		data = ctx0;
		suppressDialog = suppressDialog0;
	}

	@Override
	protected void onError(Throwable error) {
		Bundle event = new Bundle();
		event.putString("item_category", data.getItemCategory());
		event.putString("item_id", data.getItemId());
		data.analytics.logEvent("load_error", event);

		Log.e("COMM", error.getMessage(), error);

		// Errors are always logged and counted; only the dialog can be suppressed.
		if (!suppressDialog) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(data);
			dialog.setMessage(error instanceof UnsupportedVersionException ? R.string.common_comm_error_version : R.string.common_comm_error);
			dialog.setTitle(R.string.common_comm_error_title);
			dialog.setPositiveButton(R.string.common_ok, null);
			dialog.create().show();
		}
	}
}
