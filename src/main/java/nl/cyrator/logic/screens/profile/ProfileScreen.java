/*
 * Prepares the profile screen. One ProfileChangeReceiver, built from the guest provider and the
 * status listener, serves both the close and the save hook. The current guest is then loaded and
 * shown.
 */
package nl.cyrator.logic.screens.profile;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener;
import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;

public class ProfileScreen {
	private final GuestProvider provider;
	private final ProfileUIScreen screen;

	private final ProfileChangeReceiver receiver;
	
	public ProfileScreen(GuestProvider provider, ProfileUIScreen screen,
			OnProfileStatusChangeListener listener) {
		this.provider = provider;
		this.screen = screen;
		
		this.receiver = new ProfileChangeReceiver(provider, listener);
	}

	public void onCreate() {
		// The guest is read once; this same object goes to the save hook and to the display.
		Guest guest = this.provider.provide();
		this.screen.listenForClose(this.receiver);
		this.screen.listenForSave(this.receiver, guest);
		this.screen.showGuest(guest);
	}
}
