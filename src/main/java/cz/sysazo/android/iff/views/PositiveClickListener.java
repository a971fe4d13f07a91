package cz.sysazo.android.iff.views;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
    PositiveClickListener(NotifyDialogFragment notifyDialogFragment, boolean extended, boolean[] selections) {
        this.extended = extended;
        this.fragment = notifyDialogFragment;
        this.selections = selections;
    }

    final boolean extended;
    final NotifyDialogFragment fragment;
    final boolean[] selections;

    public void onClick(DialogInterface dialog, int which) {
        if (extended) {
            NotifyDialogCallback dialogCallback = (NotifyDialogCallback) fragment.getActivity();
            // The extended list puts "teams decided" first, so item 0 maps to teamsDecided and
            // items 1–3 map to startOfMatch, action and endOfMatch.
            dialogCallback.subscribe(selections[1], selections[2], selections[3], selections[0]);
        } else {
            NotifyDialogCallback dialogCallback = (NotifyDialogCallback) fragment.getActivity();
            // The basic list has three items in parameter order. teamsDecided is always false
            // here.
            dialogCallback.subscribe(selections[0], selections[1], selections[2], false);
        }
    }
}
