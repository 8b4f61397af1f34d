/*
 * Passes info-screen navigation requests straight to the one listener fixed at construction; each
 * method calls the listener method of the same name.
 */
package nl.cyrator.logic.screens.login.receivers;

import nl.cyrator.logic.screens.login.listeners.OnInfoRequestListener;

public class InfoReceiver {
	private final OnInfoRequestListener listener;
	
	public InfoReceiver(OnInfoRequestListener listener) {
		this.listener = listener;
	}
	
	public void moveToAbout() {
		this.listener.moveToAbout();
	}
	
	public void moveToDisclaimer() {
		this.listener.moveToDisclaimer();
	}
	
	public void moveToPrivacy() {
		this.listener.moveToPrivacy();
	}
}
