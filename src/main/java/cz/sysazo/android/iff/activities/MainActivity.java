/*
 * Routes the app to a screen each time it resumes. It reads the "which" extra and finishes on -1.
 * When no event is chosen it opens tournament selection; otherwise it starts the mapped screen
 * with "isRoot" set, and then applies the push-left transition.
 */
package cz.sysazo.android.iff.activities;

import android.app.Activity;
import android.content.Intent;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.guide.EventGuideActivity;

public class MainActivity extends Activity {
    public static final int DEFAULT_WHICH = 0;

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // A missing extra yields 0, which getActivityFromId maps to MatchesActivity.
        int which = intent.getIntExtra("which", DEFAULT_WHICH);
        if (which == -1) {
            finish();
            return;
        }
        AppSettings settings = AppSettings.getInstance(this);
        Intent toStart;
        if (!settings.hasCurrentEvent()) {
            toStart = new Intent(this, TournamentSelectionActivity.class);
            toStart.putExtra("isRoot", true);
            startActivity(toStart);
        } else {
            if (which == -2) {
                // -2 passes this intent to MatchActivity.createForwardIntent instead of using the
                // class map.
                toStart = MatchActivity.createForwardIntent(this, MatchActivity.class, getIntent());
            } else {
                toStart = new Intent(this, getActivityFromId(which));
            }
            toStart.putExtra("isRoot", true);
            if (which == 2 || which == 3)
                toStart.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(toStart);
        }
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Any value outside 1 to 7 and the negatives handled here, including 0, maps to
     * MatchesActivity.
     */
    private Class<?> getActivityFromId(int which) {
        switch (which) {
            case 1:
                return TeamsActivity.class;
            case 2:
                return GroupStandingsActivity.class;
            case 3:
                return PlayoffActivity.class;
            case 4:
                return BestPlayersActivity.class;
            case 5:
                return NewsActivity.class;
            case 6:
                return LeaderboardActivity.class;
            case 7:
                return EventGuideActivity.class;
            case -1:
                return null;
            case -2:
                return MatchActivity.class;
            default:
                return MatchesActivity.class;
        }
    }
}
