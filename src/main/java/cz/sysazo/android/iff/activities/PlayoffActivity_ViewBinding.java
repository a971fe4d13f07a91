/*
 * Binds the playoff screen after the base binding and routes taps on the groups image through
 * PlayoffClickListener; findRequiredView fails with the given description if the image is missing.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cz.sysazo.android.iff.R;

public class PlayoffActivity_ViewBinding extends BaseActivityWithMenu_ViewBinding {
    @UiThread
    public PlayoffActivity_ViewBinding(PlayoffActivity target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.imgGroups, "method 'onClickGroups'");
        view.setOnClickListener(new PlayoffClickListener(this, target));
    }
}
