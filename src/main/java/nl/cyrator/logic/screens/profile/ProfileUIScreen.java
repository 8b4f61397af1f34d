/*
 * Hooks the profile UI provides: close and save controls bound to a receiver, and a view of a
 * guest's details.
 */
package nl.cyrator.logic.screens.profile;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;

public interface ProfileUIScreen {
	void listenForClose(ProfileChangeReceiver receiver);
	void listenForSave(ProfileChangeReceiver receiver, Guest guest);

	void showGuest(Guest guest);
}
