/*
 * When notified of a close, asks another app to view a PDF at a fixed content URI and grants that
 * app read access to the URI.
 */
package cz.sysazo.android.iff.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.okcommon.views.OnClosedListener;

class ProgrammeDocumentOpener implements OnClosedListener {
	final BaseActivityWithMenu activity;

	ProgrammeDocumentOpener(BaseActivityWithMenu activity) {
		this.activity = activity;
	}

	@Override
	public void onClosed() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("content://cz.sysazo.android.iff/MATCH PROGRAMME.pdf"), "application/pdf");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivity(intent);

		} catch (ActivityNotFoundException ex) {
			// If no app can view PDFs, startActivity throws, and a toast explains this instead of
			// the app crashing.
			Toast.makeText(activity, R.string.document_open_no_activity, Toast.LENGTH_LONG).show();
		}
	}
}
