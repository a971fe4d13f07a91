/*
 * Shows a dialog with a tipster's rank, points and counts of 3-, 2- and 1-point guesses when their
 * row is clicked, and does nothing for tipsters with no guesses. When no name is set, the title
 * falls back to "Me" for the user's own row and "User" for others. For the own row, the message
 * says "You are" instead of the name.
 */
package cz.sysazo.android.iff.activities;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cz.sysazo.android.iff.data.Tipster;

import base.ui.widget.text.font.style.helper.TextFormatter;

class ScoringDetailClickListener implements View.OnClickListener {
    final LeaderboardActivity activity;
    final Tipster standing;
    final boolean isSelf;

    ScoringDetailClickListener(LeaderboardActivity activity, Tipster standing, boolean isSelf) {
        this.activity = activity;
        this.standing = standing;
        this.isSelf = isSelf;
    }

    @Override
    public void onClick(View v) {
        if (!standing.hasGuesses()) {
            return;
        }
        String name = standing.getName() != null ? standing.getName() :
                isSelf ? "Me" : "User";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(name);
        TextView tv = new TextView(activity);
        tv.setBackgroundColor(Color.WHITE);
        // %n is the platform line separator; the rank is standing.getPlacementFrom() written as an
        // ordinal.
        tv.setText(TextFormatter.format(String.format("%s currently ranked on %s place with %d points%n%nScoring detail:%n%dx correct result guesses%n(3 points)%n%dx correct goal difference guesses%n(2 points)%n%dx winner of the match guesses%n(1 point)%n",
                isSelf ? "You are" : name + " is", TextFormatter.toOrdinal(standing.getPlacementFrom()), standing.getPoints(),
                standing.getGuessed3(), standing.getGuessed2(), standing.getGuessed1())));
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        builder.setView(tv);
        builder.setPositiveButton("OK", null);
        builder.setCancelable(true);
        builder.create().show();
    }
}
