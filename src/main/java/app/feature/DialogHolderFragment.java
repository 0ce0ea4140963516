/*
 * Hosts an existing Dialog inside a DialogFragment so the fragment manager controls when it shows.
 * newInstance stores the dialog and an optional cancel listener, and onCreateDialog returns the
 * stored dialog. When the fragment is cancelled, onCancel forwards the event to that listener.
 */
package app.feature;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class DialogHolderFragment extends DialogFragment {


    @Nullable
    private Dialog dialog = null;
    @Nullable
    private DialogInterface.OnCancelListener cancelListener = null;

    public DialogHolderFragment() {
        super();
    }

    @NonNull
    public static DialogHolderFragment newInstance(
            @NonNull Dialog dialog,
            @Nullable DialogInterface.OnCancelListener cancelListener){
        DialogHolderFragment fragment = new DialogHolderFragment();
        // A null dialog makes checkNotNull throw with the given message, before the fragment is
        // ever used.
        Dialog holderFragmentDialog =
                com.google.android.gms.common.internal.Preconditions.checkNotNull(
                        dialog,
                        "Cannot display null dialog");
        // The dialog's own cancel and dismiss listeners are cleared, so cancellation reaches the
        // caller only through this fragment's onCancel.
        holderFragmentDialog.setOnCancelListener(null);
        holderFragmentDialog.setOnDismissListener(null);
        fragment.dialog = holderFragmentDialog;
        if(cancelListener != null){
            fragment.cancelListener = cancelListener;
        }
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A fragment rebuilt through the no-argument constructor has no dialog; turning off
        // showsDialog keeps it from trying to show a null one.
        if(dialog == null) {
            setShowsDialog(false);
        }
        return dialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

    /**
     * Only forwards to the stored listener; with none stored, a cancel has no further effect here.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }
}
