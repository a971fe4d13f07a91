/*
 * Start screen for picking an event and opening its social links. A tournament tap parses the
 * view's tag as an event id. Depending on AppSettings, the event then opens in MainActivity, or
 * the user is first sent to favourite team selection. ButterKnife binds the click handlers in
 * onCreate, and FirebaseAnalytics records the screen on each resume.
 */
package cz.sysazo.android.iff.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.Tournament;
import cz.sysazo.android.iff.images.ImageCache;

/**
 * Selection of an event.
 */

public class TournamentSelectionActivity extends Activity {

    private FirebaseAnalytics analytics;

    /**
     * Opens the selected event directly, or lets the user pick favourite teams for it first.
     *
     * @param activity currently displayed activity
     * @param selectedEvent user selected event
     */
    public static void selectTournament(Activity activity, Tournament selectedEvent) {
        AppSettings settings = AppSettings.getInstance(activity);
        boolean favoritesChosenAllowed = settings.isFavoritesChosenAllowed(selectedEvent);
        // When settings do not allow it yet, the image cache is cleared and
        // FavouriteTeamsSelectionActivity opens with the event id.
        if (favoritesChosenAllowed) {
            openTournament(activity, selectedEvent);
        } else {
            new ImageCache(activity).clear();
            Intent intent = new Intent(activity, FavouriteTeamsSelectionActivity.class);
            intent.putExtra("eventId", selectedEvent.getId());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    public static void openTournament(Context context, Tournament selected) {
        AppSettings settings = AppSettings.getInstance(context);
        // The event is stored as current and saved before MainActivity is started.
        settings.setCurrentEvent(selected);
        settings.save(context);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("which", 0);
        // CLEAR_TOP brings an existing MainActivity forward by removing the activities above it;
        // "which" 0 is passed as is.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // With the isRoot extra set, Back goes to MainActivity with "which" -1 instead of closing
        // this screen.
        if (getIntent().getBooleanExtra("isRoot", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("which", -1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick
    public void onClickLink(View v) {
        // The URL is the view's tag, so each link view must carry a String tag.
        String url = (String) v.getTag();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @OnClick
    public void onClickTournament(View v) {
        // Tournament view tags are decimal id strings such as "3"; Integer.parseInt turns them
        // into the id passed to Tournament.getById.
        Tournament t = Tournament.getById(Integer.parseInt((String) v.getTag()));
        selectTournament(this, t);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_selection);
        // Binding after setContentView lets ButterKnife find the tournament and link views.
        ButterKnife.bind(this);
        analytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.setCurrentScreen(this, "TournamentSelection", null);
    }

}
