/*
 * Provides a single static helper that walks a fragment manager's fragments and dismisses each one
 * that is a dialog fragment.
 */
package common.android.ui.fragment.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class DialogFragments {

    private DialogFragments() {
    }

    /**
     * Dismisses every dialog fragment that the manager holds.
     */
    public static void dismissAll(FragmentManager fragmentManager) {
        // Dismissing with state loss allowed does not throw after the activity has saved its
        // state; fragments held by child managers are not reached.
        for (Fragment fragment : fragmentManager.getFragments())
            if (fragment instanceof DialogFragment)
                ((DialogFragment) fragment).dismissAllowingStateLoss();
    }
}
