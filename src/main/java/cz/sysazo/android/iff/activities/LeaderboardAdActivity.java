/*
 * Shows a full-screen advertisement image that opens with a horizontal grow animation from
 * LeaderboardActivity and closes with a shrink. When PLAYOFF_EXTRA is present it shows the
 * standings ad, otherwise the drawable named by the theme. Creating the screen logs a "create"
 * analytics event, and onResume reports the screen name.
 */
package cz.sysazo.android.iff.activities;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;

import java.util.Locale;

public class LeaderboardAdActivity extends Activity {
    /**
     * Only the presence of this key is checked, so any value marks the playoff variant.
     */
    public static final String PLAYOFF_EXTRA = LeaderboardAdActivity.class + ".PLAYOFF";
    private FirebaseAnalytics analytics;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverses the grow_x animation that LeaderboardActivity uses when it opens this screen.
        overridePendingTransition(0, R.anim.shrink_x);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final AppSettings settings = AppSettings.getInstance(this);
        // The event's theme is set before super.onCreate so that the views and the
        // leaderAdDrawable attribute resolve against it.
        setTheme(settings.getCurrentEvent().getThemeResId());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard_ad);
        boolean playoff = getIntent().hasExtra(PLAYOFF_EXTRA);
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, playoff ? "Standings advertisement" : "Unihoc Rankings");
        // Same "titleId,seasonId" item id as LeaderboardActivity.getItemId.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.format(Locale.US, "%d,%d", settings.getEventTitleId(), settings.getEventSeasonId()));
        analytics.logEvent("create", bundle);
        ImageView adView = findViewById(R.id.leaderboard_ad);
        if (playoff) {
            adView.setImageResource(R.drawable.standings_ad);
            adView.setBackgroundColor(Color.WHITE);
            adView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            // Reads the ad drawable from the current theme, falls back to leader_ad, and always
            // recycles the TypedArray.
            TypedArray attrs = getTheme().obtainStyledAttributes(new int[]{R.attr.leaderAdDrawable});
            int drawableId;
            try {
                drawableId = attrs.getResourceId(0, R.drawable.leader_ad);
            } finally {
                attrs.recycle();
            }
            adView.setImageResource(drawableId);
        }
        adView.setOnClickListener(new CloseAdClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.setCurrentScreen(this, "LeaderboardAd", null);
    }
}
