package cz.sysazo.android.iff.activities;

import java.util.Locale;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.data.PlayoffBase;

public abstract class DataActivityBase extends BaseActivityWithMenu {
	@Override
	protected PlayoffBase loadData() { return null; }

	@Override
	protected void onDataLoaded() {}

	@Override
	protected String getItemId() {
		AppSettings store = AppSettings.getInstance(this);
		// Locale.US keeps plain ASCII digits, e.g. title id 100 and season id 200 give "100,200".
		return String.format(Locale.US, "%d,%d", store.getEventTitleId(), store.getEventSeasonId());
	}
}
