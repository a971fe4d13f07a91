/*
 * Binds the OK button after the base binding has done its views, routing taps through
 * OkClickListener with the activity; findRequiredView throws if the layout lacks teams_ok_btn.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cz.sysazo.android.iff.R;

public class FavouriteTeamsSelectionActivity_ViewBinding extends BaseActivityWithData_ViewBinding
{

    @UiThread
    public FavouriteTeamsSelectionActivity_ViewBinding(FavouriteTeamsSelectionActivity target, View source)
    {
        super(target, source);
        View view = Utils.findRequiredView(source, R.id.teams_ok_btn, "method 'onClickOK'");
        view.setOnClickListener(new OkClickListener(this, target));
    }
}
