/*
 * Connects the event selection layout to its activity: four tournament views and five link views
 * each get a click listener built with this binding and the target activity. The Facebook,
 * Twitter, YouTube and Flickr listeners call onClickLink. The description strings name the
 * intended handler and appear in the error findRequiredView raises when a view is missing.
 */
package cz.sysazo.android.iff.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.sysazo.android.iff.R;

public class TournamentSelectionActivity_ViewBinding implements Unbinder {

    @UiThread
    public TournamentSelectionActivity_ViewBinding(TournamentSelectionActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.tournament_1, "method 'onClickTournament'");
        // Each tournament view gets a different listener class, all constructed the same way.
        view.setOnClickListener(new TournamentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tournament_2, "method 'onClickTournament'");
        view.setOnClickListener(new TournamentSelectionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tournament_3, "method 'onClickTournament'");
        view.setOnClickListener(new TournamentSelectionTapListener(this, target));
        view = Utils.findRequiredView(source, R.id.tournament_4, "method 'onClickTournament'");
        view.setOnClickListener(new TournamentSelectionPressListener(this, target));
        view = Utils.findRequiredView(source, R.id.link_facebook, "method 'onClickLink'");
        view.setOnClickListener(new FacebookLinkListener(this, target));
        view = Utils.findRequiredView(source, R.id.link_twitter, "method 'onClickLink'");
        view.setOnClickListener(new TwitterLinkListener(this, target));
        view = Utils.findRequiredView(source, R.id.link_youtube, "method 'onClickLink'");
        view.setOnClickListener(new YoutubeLinkListener(this, target));
        view = Utils.findRequiredView(source, R.id.link_flickr, "method 'onClickLink'");
        view.setOnClickListener(new FlickrLinkListener(this, target));
        view = Utils.findRequiredView(source, R.id.link_instagram, "method 'onClickLink'");
        view.setOnClickListener(new TournamentLinkClickListener(this, target));
    }

    /**
     * The binding keeps no fields, so unbind has nothing to release.
     */
    @Override
    public void unbind() {
    }
}
