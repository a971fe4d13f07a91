package support.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The modal progress dialog of ProgressTask: its arguments "title" and "message" are string
 * resource ids. It is added under the tag "progressDialog".
 */
public class ProgressDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(getArguments().getInt("title"));
        dialog.setMessage(getString(getArguments().getInt("message")));
        dialog.setIndeterminate(true);
        return dialog;
    }

    /**
     * Dismisses the progress dialog shown through this manager, if any.
     */
    public static void hide(FragmentManager fragmentManager) {
        Fragment dialog = fragmentManager.findFragmentByTag("progressDialog");
        if (dialog != null)
            ((DialogFragment) dialog).dismissAllowingStateLoss();
    }
}
