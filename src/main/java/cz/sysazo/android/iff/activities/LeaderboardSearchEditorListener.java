/*
 * Starts a ChangeTipsterNameTask with the activity's editField text when the keyboard's Done
 * action fires; other actions are ignored.
 */
package cz.sysazo.android.iff.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LeaderboardSearchEditorListener implements TextView.OnEditorActionListener
{
    final LeaderboardActivity activity;

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            (new ChangeTipsterNameTask(this.activity, this.activity.getSupportFragmentManager(), this.activity.editField.getText().toString())).execute();

        // Returning false leaves the action unconsumed, so the TextView's default Done handling
        // still runs.
        return false;
    }

    LeaderboardSearchEditorListener(LeaderboardActivity activity)
    {
        this.activity = activity;
    }
}
