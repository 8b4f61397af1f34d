/*
 * Closes the profile screen on tap: it first hides the soft keyboard through the activity, then
 * hands control to the change receiver, which decides what closing does.
 */
package nl.cyrator.ui.activities.profile.listeners;

import android.view.View;

import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;
import nl.cyrator.ui.activities.profile.ProfileActivity;

public class ProfileCloseClickListener implements View.OnClickListener {
    private final ProfileActivity activity;
    private final ProfileChangeReceiver receiver;

    public ProfileCloseClickListener(ProfileActivity activity, ProfileChangeReceiver receiver) {
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        // Hiding comes first, while the activity and its focused view are still in place.
        activity.closeKeyboard();
        receiver.close();
    }
}
