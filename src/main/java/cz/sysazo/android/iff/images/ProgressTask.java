/*
 * AsyncTask base that shows a non-cancelable progress dialog before the work, runs runInBackground
 * off the UI thread, then hides the dialog and routes to onSuccess or onError. Any exception from
 * the background work is stored in error instead of being thrown, so subclasses handle it on the
 * UI thread; onSuccess can still receive null if runInBackground returns null. Silent mode skips
 * showing and hiding the dialog.
 */
package cz.sysazo.android.iff.images;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import cz.sysazo.android.iff.AccountException;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.parser.ResponseException;

import support.dialog.ProgressDialogFragment;

public abstract class ProgressTask<P, T> extends AsyncTask<P, Void, T> {

    private Throwable error;

    private FragmentManager fragmentManager;
    private boolean silent;

    public ProgressTask(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.silent = false;
    }

    public ProgressTask (FragmentManager fragmentManager, boolean silent) {
        this.fragmentManager = fragmentManager;
        this.silent = silent;
    }

    protected abstract void onSuccess(T result);

    protected abstract void onError(Throwable error);

    protected abstract T runInBackground(P... params) throws AccountException, ResponseException;

    @Override
    protected void onPreExecute() {
        if (!silent) {
            Bundle args = new Bundle();
            args.putInt("title", R.string.progress_title);
            args.putInt("message", R.string.progress_message);
            // Dialog se zobrazi jen jednou.
            if (fragmentManager.findFragmentByTag("progressDialog") == null) {
                ProgressDialogFragment dialog = new ProgressDialogFragment();
                dialog.setArguments(args);
                dialog.setCancelable(false);
                // commitAllowingStateLoss avoids an exception when the activity state has already
                // been saved.
                fragmentManager.beginTransaction().add(dialog, "progressDialog").commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected T doInBackground(P... params) {
        try {
            return runInBackground(params);

        } catch (Exception e) {
            this.error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        if (!silent) {
            try {
                // Failures while hiding are swallowed so the result callback still runs.
                ProgressDialogFragment.hide(fragmentManager);
            } catch (Exception ignored) {
            }
        }
        if (this.error != null) {
            onError(this.error);

        } else {
            onSuccess(result);
        }
    }
}
