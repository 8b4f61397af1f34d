/*
 * Forwards a tap on the side panel's edit-profile control to the profile receiver, which decides
 * what editing means; the listener does nothing else with the tap.
 */
package nl.cyrator.ui.activities.main.sidepanel.listeners;

import android.view.View;

import nl.cyrator.logic.screens.main.receivers.ProfileReceiver;
import nl.cyrator.ui.activities.main.MainActivity;

public class SidepanelEditProfileClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final ProfileReceiver receiver;

    public SidepanelEditProfileClickListener(MainActivity activity, ProfileReceiver receiver) {
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        receiver.editProfile();
    }
}
