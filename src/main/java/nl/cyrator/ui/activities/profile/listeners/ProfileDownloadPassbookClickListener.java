/*
 * Opens the guest's event pass: it builds a pass URL from the id of the guest the guest provider
 * returns and asks the system to view it with the pass MIME type. If no installed app can take
 * that intent, a dialog is shown instead.
 */
package nl.cyrator.ui.activities.profile.listeners;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.ui.Util;
import nl.cyrator.ui.activities.profile.ProfileActivity;

public class ProfileDownloadPassbookClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    public ProfileDownloadPassbookClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The id is read at tap time, so the URL follows whichever guest the provider returns
        // then.
        String urlStr = "https://event15.eventapp.example/app2/api/app/event/241/users/" + InvitadoApplication.getInstance().getGuestProvider().provide().getId() + "/pass.pkpass";

        Uri uri = Uri.parse(urlStr);
        intent.setDataAndType(uri, "application/vnd.apple.pkpass");
        // Checking first keeps startActivity from throwing ActivityNotFoundException when no app
        // handles this data type.
        if (Util.isIntentAvailable(activity, intent)) {
            intent.setAction(Intent.ACTION_VIEW);
            activity.startActivity(intent);
        } else {
            DialogFragment newFragment = new ProfilePassbookDialog();
            newFragment.show(activity.getSupportFragmentManager(), "passbook");
        }
    }
}
