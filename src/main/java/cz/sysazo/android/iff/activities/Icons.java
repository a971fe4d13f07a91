/*
 * Holds four drawables shared through static fields: load reads them from the given context's
 * resources, and the getters return them. Each getter returns null until load has run, and each
 * later load replaces all four.
 */
package cz.sysazo.android.iff.activities;

import android.content.Context;
import android.graphics.drawable.Drawable;

import cz.sysazo.android.iff.R;

/**
 * The favourite and notify icons, on and off, of the team screen's header.
 */
class Icons {
    /**
     * Static fields keep the icons after the activity that loaded them ends, and every caller of
     * the getters gets these same objects.
     */
    private static Drawable favoriteOn;
    private static Drawable favoriteOff;
    private static Drawable notifyOn;
    private static Drawable notifyOff;

    static void load(Context context) {
        favoriteOn = context.getResources().getDrawable(R.drawable.item_match_fav_checked);
        favoriteOff = context.getResources().getDrawable(R.drawable.item_match_fav_normal);
        notifyOn = context.getResources().getDrawable(R.drawable.item_match_notify_checked);
        notifyOff = context.getResources().getDrawable(R.drawable.item_match_notify_normal);
    }

    static Drawable getFavoriteOnIcon() {
        return favoriteOn;
    }

    static Drawable getFavoriteOffIcon() {
        return favoriteOff;
    }

    static Drawable getNotifyOnIcon() {
        return notifyOn;
    }

    static Drawable getNotifyOffIcon() {
        return notifyOff;
    }
}
