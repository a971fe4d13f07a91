/*
 * Inflates the action bar layout into itself, reads a title, a divider flag, a title padding and
 * six drawables from styled attributes, and keeps the refresh icon in step with two flags.
 * setRefreshing and setRefreshBgShown each store their flag and then reapply the icon.
 * fadeOutRefreshBg starts a fade on the refresh background. When the fade ends,
 * ActionBarFadeListener hides the background, clears refreshBgShown and reapplies the icon, which
 * is why those members are package-visible. The favorite and notify drawables are only stored and
 * returned by getters.
 */
package cz.sysazo.android.iff.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.sysazo.android.iff.R;

public class ActionBar extends RelativeLayout {

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.actionbar, this);

        String title = null;
        boolean hideHorizontalDivider = false;
        int titlePadding = 0;
        if (attrs != null) {
            // The attributes are read through the theme so that values from styles apply too. Each
            // numeric index below is a position in AttrIds.themeAttrs, so reordering that array
            // changes which attribute each read returns.
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, cz.sysazo.android.iff.AttrIds.themeAttrs, 0, 0);
            try {
                // text
                title = ta.getString(34);

                // divider
                hideHorizontalDivider = ta.getBoolean(17, false);

                // padding
                titlePadding = ta.getDimensionPixelSize(35, 0);

                // icons
                refreshIcon = ta.getDrawable(30);
                refreshIconActive = ta.getDrawable(31);
                notifyActiveIcon = ta.getDrawable(25);
                notifyIcon = ta.getDrawable(26);

                favoriteActiveIcon = ta.getDrawable(13);
                favoriteIcon = ta.getDrawable(14);
            } finally {
                // Recycled in finally so the array is released even when a read throws.
                ta.recycle();
            }
        }

        // Title
        titleView = (TextView) findViewById(R.id.actionbar_title);
        if (titleView != null) {
            // With no attrs or no title attribute, the default title string is shown.
            titleView.setText(title == null ? context.getString(R.string.actionbar_default_title) : title);
            titleView.setPadding(titlePadding, 0, 0, 0);
        }

        // Horizontal divider
        if (hideHorizontalDivider) {
            View dividerHorizontal = findViewById(R.id.actionbar_dividerhor);
            // INVISIBLE keeps the divider's space in the layout, so hiding it does not shift the
            // other views.
            if (dividerHorizontal != null) dividerHorizontal.setVisibility(View.INVISIBLE);
        }

        // Refresh icon
        refreshView = (ImageView) findViewById(R.id.actionbar_refresh);
        refreshBgView = (ImageView) findViewById(R.id.actionbar_refresh_bg);

        // Both flags start false, so this shows refreshIcon, which stays null when no attrs were
        // given.
        updateRefreshIcon();
    }

    private Drawable favoriteActiveIcon;
    private Drawable favoriteIcon;
    private Drawable notifyActiveIcon;
    private Drawable notifyIcon;
    private Drawable refreshIcon;
    private Drawable refreshIconActive;

    private TextView titleView;
    private ImageView refreshView;
    ImageView refreshBgView;

    private boolean refreshing;
    boolean refreshBgShown;

    final void updateRefreshIcon() {
        // Either flag selects the active drawable; the plain refresh icon shows only when both are
        // false.
        Drawable icon = refreshing || refreshBgShown ? refreshIconActive : refreshIcon;
        refreshView.setImageDrawable(icon);
    }

    public Drawable getFavoriteActiveIcon() { return favoriteActiveIcon; }
    public Drawable getFavoriteIcon() { return favoriteIcon; }
    public Drawable getNotifyActiveIcon() { return notifyActiveIcon; }
    public Drawable getNotifyIcon() { return notifyIcon; }

    public void fadeOutRefreshBg(Context context) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        anim.setAnimationListener(new ActionBarFadeListener(this));
        refreshBgView.startAnimation(anim);
    }

    public void setRefreshBgShown(boolean refreshBgShown) {
        this.refreshBgShown = refreshBgShown;
        updateRefreshIcon();
        refreshBgView.setVisibility(refreshBgShown ? VISIBLE : INVISIBLE);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        updateRefreshIcon();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

}
