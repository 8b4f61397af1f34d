/*
 * Saves the edited profile: on tap it hides the keyboard, copies the original guest with the three
 * name fields replaced by the current form text, and passes that copy and any registered photo to
 * the change receiver.
 */
package nl.cyrator.ui.activities.profile.listeners;

import android.view.View;
import android.widget.TextView;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.profile.ProfileActivity;

public class ProfileSaveClickListener implements View.OnClickListener {
    private final ProfileActivity activity;
    private final ProfileChangeReceiver receiver;
    private final Guest guest;

    /**
     * Stays null until ProfileActivity registers a captured photo; until then save passes null
     * along with the guest.
     */
    private Image image;

    public ProfileSaveClickListener(ProfileActivity activity, ProfileChangeReceiver receiver, Guest guest) {
        this.activity = activity;
        this.receiver = receiver;
        this.guest = guest;
    }

    @Override
    public void onClick(View v) {
        activity.closeKeyboard();

        // Name, company, id and profile photo come from the guest given at construction; only
        // first name, insertion and last name are read from the form, at tap time.
        Guest savedGuest = new Guest(guest.getName(),
                ((TextView) activity.findViewById(R.id.profile_firstname)).getText().toString(),
                ((TextView) activity.findViewById(R.id.profile_insertion)).getText().toString(),
                ((TextView) activity.findViewById(R.id.profile_lastname)).getText().toString(),
                guest.getCompany(), guest.getId(), guest.getProfilePhoto());
        receiver.save(savedGuest, image);
    }

    public void registerImage(Image image) {
        // A later call replaces the earlier image, so only the newest photo goes out with save.
        this.image = image;
    }
}
