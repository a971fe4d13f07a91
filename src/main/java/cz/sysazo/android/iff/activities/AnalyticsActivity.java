/*
 * Base for activities that report screens to Firebase Analytics. onCreate obtains the analytics
 * instance, and each onResume reports the name the subclass returns from getScreenName. The
 * analytics field stays null until onCreate has run.
 */
package cz.sysazo.android.iff.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsActivity extends FragmentActivity {
	protected FirebaseAnalytics analytics;

	protected abstract String getScreenName();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		analytics = FirebaseAnalytics.getInstance(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		analytics.setCurrentScreen(this, getScreenName(), null);
	}
}
