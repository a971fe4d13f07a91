/*
 * Binds the player screen's views: the base binding runs first, then taps on the flag view are
 * routed through PlayerFlagClickListener.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cz.sysazo.android.iff.R;

public class PlayerActivity_ViewBinding extends BaseActivityWithMenu_ViewBinding {
    @UiThread
    public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails with this description when the layout lacks the flag view.
        view = Utils.findRequiredView(source, R.id.player_flag, "method 'onClickFlag'");
        view.setOnClickListener(new PlayerFlagClickListener(this, target));
    }
}
