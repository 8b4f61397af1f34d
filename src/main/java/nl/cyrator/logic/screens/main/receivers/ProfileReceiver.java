/*
 * Turns the UI's edit-profile action into a showProfile call on the page listener it was given.
 */
package nl.cyrator.logic.screens.main.receivers;

import nl.cyrator.logic.screens.main.listeners.OnPageChangeListener;

public class ProfileReceiver {
	
	private final OnPageChangeListener listener;
	
	public ProfileReceiver(OnPageChangeListener listener) {
		this.listener = listener;
	}

	public void editProfile() {
		this.listener.showProfile();
	}
	
}
