package nl.cyrator.ui.activities.profile.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Shown when no app opens the pass: the positive button searches the store for a pass app, as
 * PassbookDialog does in that case.
 */
public class ProfilePassbookDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Je hebt je E-Ticket (nog) niet gedownload, wil je dit doen?");
        builder.setPositiveButton("Graag, maar ik heb nog geen passbook app", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=passbook"));
                getActivity().startActivity(intent);
            }
        });
        // Only closes the dialog.
        builder.setNegativeButton("Niet nu", null);
        return builder.create();
    }
}
