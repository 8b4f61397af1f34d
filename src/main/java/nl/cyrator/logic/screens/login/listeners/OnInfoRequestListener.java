/*
 * Callbacks that switch to the disclaimer, privacy or about screen.
 */
package nl.cyrator.logic.screens.login.listeners;

public interface OnInfoRequestListener {
	void moveToDisclaimer();
	void moveToPrivacy();
	void moveToAbout();
}
