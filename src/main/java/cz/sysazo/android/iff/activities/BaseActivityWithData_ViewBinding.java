/*
 * Binds the refresh frame in the action bar to the activity's onClickRefresh through
 * RefreshClickListener. findRequiredView throws if the layout lacks that view, and unbind releases
 * nothing.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.sysazo.android.iff.R;

public class BaseActivityWithData_ViewBinding implements Unbinder {

    @UiThread
    public BaseActivityWithData_ViewBinding(BaseActivityWithData target, View source) {
        View view = Utils.findRequiredView(source, R.id.actionbar_refresh_frame, "method 'onClickRefresh'");
        view.setOnClickListener(new RefreshClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
