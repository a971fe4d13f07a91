/*
 * Base for screens that show one loaded data object. onCreate sets the theme, lets the subclass
 * read its extras through initFromBundle, and logs a "create" analytics event. It then either
 * reuses the object saved in the instance state or starts a load whose result the subclass shows
 * in onDataLoaded. The data field is the shared state: subclasses fill and read it, and
 * onSaveInstanceState writes it back into the bundle. Auto refresh posts refreshRunnable on the
 * handler after 60 seconds; the refreshing flag tracks whether a post is pending, onPause cancels
 * it, and onResume posts again when shouldAutoRefresh allows it.
 */
package cz.sysazo.android.iff.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.OnClick;

import common.android.ui.fragment.dialog.DialogFragments;
import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.PlayoffBase;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;
import cz.sysazo.android.iff.views.ActionBar;

public abstract class BaseActivityWithData extends AnalyticsActivity {
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the activity.
     */
    Handler handler;
    private final Runnable refreshRunnable;
    boolean refreshing;
    protected PlayoffBase data;
    protected ActionBar actionBar;

    protected void applyTheme() {
        this.setTheme(AppSettings.getInstance(this).getCurrentEvent().getThemeResId());
    }

    /**
     * Defaults to off; a subclass returns true to have onResume schedule the first refresh.
     */
    protected boolean shouldAutoRefresh() {
        return false;
    }

    public BaseActivityWithData() {
        this.handler = new Handler();
        this.refreshRunnable = new PeriodicRefreshTask(this);
    }

    protected abstract String getItemCategory();

    protected abstract String getItemId();

    protected abstract PlayoffBase loadData() throws ResponseException;

    protected abstract void onDataLoaded();

    protected void fetchData(boolean background) {
        (new LoadDataTask(this, this.getSupportFragmentManager(), background, background)).execute();
    }

    @OnClick
    public void onClickRefresh(View view) {
        ResponseReader.offline = false;
        // A manual refresh loads in the foreground, passing false for both flags of the task.
        this.fetchData(false);
    }

    protected void setAutoRefresh(boolean enabled) {
        // The flag keeps the runnable from being posted twice: two calls with true leave one
        // pending post.
        if (this.refreshing == enabled) {
            return;
        }

        this.refreshing = enabled;
        if (enabled) {
            this.handler.postDelayed(this.refreshRunnable, 60000L);
        } else {
            this.handler.removeCallbacks(this.refreshRunnable);
        }

    }

    protected abstract boolean initFromBundle(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate creates any views, or they would use the
        // manifest theme.
        this.applyTheme();
        super.onCreate(savedInstanceState);
        if (!this.initFromBundle(savedInstanceState)) {
            // A subclass that rejects its extras ends the activity before any analytics or
            // loading.
            this.finish();
        } else {
            Bundle params = new Bundle();
            params.putString("item_category", this.getItemCategory());
            params.putString("item_id", this.getItemId());
            this.analytics.logEvent("create", params);
            this.actionBar = (ActionBar) this.findViewById(R.id.common_actionbar);
            // Saved data is reused after recreation unless the intent asks for a fresh load
            // through force_reload.
            if (savedInstanceState != null && !this.getIntent().getBooleanExtra("force_reload", false)) {
                this.data = (PlayoffBase) savedInstanceState.getSerializable("data");
            }

            if (this.data != null) {
                this.onDataLoaded();
            } else {
                this.fetchData(false);
            }

        }
    }

    @Override
    protected void onPause() {
        DialogFragments.dismissAll(this.getSupportFragmentManager());
        super.onPause();
        // Clearing the flag lets a later setAutoRefresh(true) post again after resume.
        this.refreshing = false;
        this.handler.removeCallbacks(this.refreshRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state is recomputed from shouldAutoRefresh, not carried over from earlier
        // setAutoRefresh calls.
        this.refreshing = this.shouldAutoRefresh();
        if (this.refreshing) {
            this.handler.postDelayed(this.refreshRunnable, 60000L);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        DialogFragments.dismissAll(this.getSupportFragmentManager());
        super.onSaveInstanceState(outState);
        outState.putSerializable("data", this.data);
    }
}
