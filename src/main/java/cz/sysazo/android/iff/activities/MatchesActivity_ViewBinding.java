/*
 * Wires click handling for a MatchesActivity's filter views after the base binding has done its
 * own work. Each of the ten filter views and the phase toggle is looked up by id and given its own
 * listener object, built from this binding and the target activity. The third argument of
 * findRequiredView is the text ButterKnife puts in its error when a required view is missing, so a
 * layout lacking any of these ids fails here, at bind time.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cz.sysazo.android.iff.R;

public class MatchesActivity_ViewBinding extends BaseActivityWithMenu_ViewBinding {
  @UiThread
  public MatchesActivity_ViewBinding(final MatchesActivity target, View source) {
    // The BaseActivityWithMenu bindings are in place before any listener here is set.
    super(target, source);

    // One local is reused for every lookup; each listener is attached as soon as its view is
    // found.
    View view;
    view = Utils.findRequiredView(source, R.id.matches_filter_today, "method 'onClickFilter'");
    view.setOnClickListener(new MatchesFilterIconClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matches_filter_all, "method 'onClickFilter'");
    view.setOnClickListener(new MatchesFilterTextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matches_filter_favorites, "method 'onClickFilter'");
    view.setOnClickListener(new MatchesFilterLabelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matches_filter_group_a, "method 'onClickFilter'");
    view.setOnClickListener(new MatchesFilterViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matches_filter_group_b, "method 'onClickFilter'");
    view.setOnClickListener(new MatchesFilterGroupBClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matches_filter_group_c, "method 'onClickFilter'");
    view.setOnClickListener(new MatchesFilterGroupCClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matches_filter_group_d, "method 'onClickFilter'");
    view.setOnClickListener(new MatchesFilterGroupDClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matches_filter_group_e, "method 'onClickFilter'");
    view.setOnClickListener(new MatchesFilterGroupEClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matches_filter_group_f, "method 'onClickFilter'");
    view.setOnClickListener(new MatchesFilterGroupFClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matches_filter_playoff, "method 'onClickFilter'");
    view.setOnClickListener(new MatchesFilterButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matches_filter_phase, "method 'onClickPhaseFilter'");
    view.setOnClickListener(new MatchesPhaseFilterClickListener(this, target));
  }
}
