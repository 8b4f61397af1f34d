/*
 * Forwards a logout request from the main screen's UI to the page listener given at construction.
 */
package nl.cyrator.logic.screens.main.receivers;

import nl.cyrator.logic.screens.main.listeners.OnPageChangeListener;

public class LogoutReceiver {

	private final OnPageChangeListener listener;
	
	public LogoutReceiver(OnPageChangeListener listener) {
		this.listener = listener;
	}

	public void logout() {
		this.listener.logout();
		
	}
	
}
