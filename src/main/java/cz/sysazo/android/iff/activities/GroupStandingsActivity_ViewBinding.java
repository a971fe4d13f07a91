/*
 * Binds the six group tabs and the playoff button after the base binding; findRequiredView throws
 * if any of them is missing from the layout. Each tab gets its own listener class. The D, E and F
 * listeners pass the tapped view to onClickGroup, which finds its index by identity.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cz.sysazo.android.iff.R;

public class GroupStandingsActivity_ViewBinding extends BaseActivityWithMenu_ViewBinding {
    @UiThread
    public GroupStandingsActivity_ViewBinding(GroupStandingsActivity target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.group_stand_tab_a, "method 'onClickGroup'");
        view.setOnClickListener(new GroupStandingsFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.group_stand_tab_b, "method 'onClickGroup'");
        view.setOnClickListener(new GroupStandingsSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.group_stand_tab_c, "method 'onClickGroup'");
        view.setOnClickListener(new GroupStandingsThirdClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.group_stand_tab_d, "method 'onClickGroup'");
        view.setOnClickListener(new GroupTabDClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.group_stand_tab_e, "method 'onClickGroup'");
        view.setOnClickListener(new GroupTabEClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.group_stand_tab_f, "method 'onClickGroup'");
        view.setOnClickListener(new GroupTabFClickListener(this, target));
        // The playoff button goes through GroupPlayoffClickListener to onClickPlayoff, which
        // checks hasPlayoff itself even though initContent may have hidden the button.
        view = Utils.findRequiredView(source, R.id.btn_playoff, "method 'onClickPlayoff'");
        view.setOnClickListener(new GroupPlayoffClickListener(this, target));
    }
}
