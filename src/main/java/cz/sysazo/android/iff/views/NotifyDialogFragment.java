/*
 * Builds and shows the notification subscription dialog. showNotifyDialog stores its two flags as
 * fragment arguments, and onCreateDialog rebuilds the dialog from them. The dialog is a three- or
 * four-item checklist with only the last item preselected. MultiChoiceListener writes the toggles
 * into one shared array, and PositiveClickListener reads that array when Subscribe is pressed. The
 * "first" flag adds a question mark to the title, relabels the negative button and makes the
 * dialog non-cancelable.
 */
package cz.sysazo.android.iff.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cz.sysazo.android.iff.R;

public class NotifyDialogFragment extends DialogFragment {

    public static void showNotifyDialog(FragmentManager fragmentManager, boolean extended, boolean first) {
        Bundle args = new Bundle();
        args.putBoolean("extended", extended);
        // Stored under "special" and read back under the same key.
        args.putBoolean("special", first);

        NotifyDialogFragment fragment = new NotifyDialogFragment();
        fragment.setArguments(args);

        fragment.show(fragmentManager, "notifyDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        final boolean extended = args.getBoolean("extended", false);
        boolean first = args.getBoolean("special", false);

        final boolean[] selections;
        // The array length must match the item count of the chosen string array, because toggles
        // index into it directly.
        if (extended) {
            selections = new boolean[] { false, false, false, true };
        } else {
            selections = new boolean[] { false, false, true };
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(new StringBuilder("Subscribe notifications").append(first ? "?" : "").toString());
        builder.setMultiChoiceItems(extended ? R.array.notify_types_extended : R.array.notify_types, selections, new MultiChoiceListener(this, selections));
        builder.setNegativeButton(first ? "No thanks" : "Cancel", new NegativeClickListener(this));
        builder.setPositiveButton("Subscribe", new PositiveClickListener(this, extended, selections));

        if (first) {
            // The back key and outside touches no longer dismiss the dialog, so the user must pick
            // a button.
            setCancelable(false);
        }

        return builder.create();
    }

}
