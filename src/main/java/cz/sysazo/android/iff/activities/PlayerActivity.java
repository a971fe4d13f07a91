/*
 * Shows one player's details, loaded by the id in the launching intent: a photo, a country flag,
 * five label and value rows, and a stats list. initContent finds the views and creates the stats
 * adapter and the ImageCache. onDataLoaded fills them from the PlayerProfile and runs again from
 * onImageLoaded, since this activity passes itself as the listener to imageLoader.get. Clicking
 * the flag opens the player's team screen.
 */
package cz.sysazo.android.iff.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.adapters.PlayerStatsAdapter;
import cz.sysazo.android.iff.data.PlayerDetailLoader;
import cz.sysazo.android.iff.data.PlayerProfile;
import cz.sysazo.android.iff.data.PlayoffBase;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.images.CountryFlagLookup;
import cz.sysazo.android.iff.images.ImageCache;
import cz.sysazo.android.iff.images.ImageListener;
import cz.sysazo.android.iff.views.ActionBar;
import cz.sysazo.android.okcommon.views.ListView;

public class PlayerActivity extends BaseActivityWithMenu implements ImageListener {

    private ActionBar actionBar;
    private ImageView photoView;
    private ImageView flagView;
    private TextView label1;
    private TextView label2;
    private TextView label3;
    private TextView label4;
    private TextView label5;
    private TextView value1;
    private TextView value2;
    private TextView value3;
    private TextView value4;
    private TextView value5;
    private ListView statsList;

    private PlayerStatsAdapter statsAdapter;
    private ImageCache imageLoader;
    /**
     * Boxed, so a missing "flag_id" extra stays null and the flag image is left unchanged.
     */
    private Integer flagId;

    @Override
    protected PlayoffBase loadData() throws ResponseException {
        AppSettings settings = AppSettings.getInstance(this);
        // A missing "id" extra loads player 0, and getItemId reports the same 0.
        return PlayerDetailLoader.load(this, settings.getEventTitleId(), settings.getEventSeasonId(),
                getIntent().getLongExtra("id", 0));
    }

    @Override
    public void onImageLoaded() {
        // Reload photo
        onDataLoaded();
    }

    @Override
    protected String getScreenName() {
        return "Player";
    }

    @Override
    protected String getItemCategory() {
        return "Player";
    }

    @Override
    protected String getItemId() {
        return String.valueOf(getIntent().getLongExtra("id", 0));
    }

    @Override
    protected void onDataLoaded() {
        // Returns early before the first load, which also covers an image callback that arrives
        // before data.
        if (data == null) {
            return;
        }

        PlayerProfile player = ((PlayerDetailLoader) data).getPlayer();

        actionBar.setTitle(player.getFullName());

        // While get returns null, the view keeps whatever image it already had.
        Bitmap photo = imageLoader.get(player.getPhotoUrl(), this);
        if (photo != null) {
            photoView.setImageBitmap(photo);
        }
        if (flagId != null) {
            // The flag comes from the intent's flag_id, not from the loaded player.
            int resource = CountryFlagLookup.findByCode(flagId).getDrawableRes();
            flagView.setImageResource(resource);
        }
        label1.setText("Matches:");
        value1.setText(String.valueOf(player.getMatches()));
        // Goalkeepers use four rows, and the fifth label and value are set to empty text.
        if (player.isGoalkeeper()) {
            label2.setText("Saves:");
            label3.setText("Goals:");
            label4.setText("Save %:");
            label5.setText("");
            value2.setText(String.valueOf(player.getSaves()));
            value3.setText(String.valueOf(player.getGoalsAgainst()));
            // A save percentage of 91 shows as "91%".
            value4.setText(player.getSavePercentage() + "%");
            value5.setText("");
        } else {
            label2.setText("Goals:");
            label3.setText("Assists:");
            label4.setText("Points:");
            label5.setText("Penalty minutes:");
            value2.setText(String.valueOf(player.getGoals()));
            value3.setText(String.valueOf(player.getAssists()));
            value4.setText(String.valueOf(player.getPoints()));
            // Penalty minutes are shown in m:ss form; for example, 4 becomes "4:00".
            value5.setText(player.getPenaltyMinutes() + ":00");
        }

        // statsAdapter gets the player on every call, including each photo reload.
        statsAdapter.setPlayer(player);
    }

    @OnClick(R.id.player_flag)
    public void onClickFlag(View v) {
        if (data == null) {
            return;
        }
        // A player without a team id leaves the flag click doing nothing.
        Long teamId = ((PlayerDetailLoader) data).getPlayer().getTeamId();
        if (teamId == null) {
            return;
        }
        Intent intent = new Intent(this, TeamActivity.class);
        // Passed as a primitive long under "id", the same key and type that getLongExtra reads in
        // this activity.
        intent.putExtra("id", teamId.longValue());
        startActivity(intent);
        // Called right after startActivity, so the push animation replaces the default transition.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected boolean initContent(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_player);

        // getSerializableExtra returns null when the extra is absent, and a value of another type
        // would fail this cast.
        flagId = (Integer) getIntent().getSerializableExtra("flag_id");

        actionBar = (ActionBar) findViewById(R.id.common_actionbar);
        photoView = (ImageView) findViewById(R.id.player_photo);
        flagView = (ImageView) findViewById(R.id.player_flag);
        label1 = (TextView) findViewById(R.id.player_label1);
        label2 = (TextView) findViewById(R.id.player_label2);
        label3 = (TextView) findViewById(R.id.player_label3);
        label4 = (TextView) findViewById(R.id.player_label4);
        label5 = (TextView) findViewById(R.id.player_label5);
        value1 = (TextView) findViewById(R.id.player_value1);
        value2 = (TextView) findViewById(R.id.player_value2);
        value3 = (TextView) findViewById(R.id.player_value3);
        value4 = (TextView) findViewById(R.id.player_value4);
        value5 = (TextView) findViewById(R.id.player_value5);

        statsAdapter = new PlayerStatsAdapter(this);
        statsList = (ListView) findViewById(R.id.player_stats_list);
        statsList.setHeaderView(findViewById(R.id.player_stats_top_separator));
        statsList.setAdapter(statsAdapter);

        // onDataLoaded uses this cache, so it depends on initContent having run first.
        imageLoader = new ImageCache(this);

        return true;
    }
}
