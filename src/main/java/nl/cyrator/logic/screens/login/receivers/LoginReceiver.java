/*
 * Cleans a typed login code and, if anything is left, reports loading and starts a background
 * login request whose callback reports back to the same listener.
 */
package nl.cyrator.logic.screens.login.receivers;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.screens.login.LoginApiCall;
import nl.cyrator.logic.screens.login.LoginApiCallback;
import nl.cyrator.logic.screens.login.listeners.OnLoginStatusChangeListener;

public class LoginReceiver {

	private final GuestProvider provider;
	private final OnLoginStatusChangeListener listener;
	
	public LoginReceiver(GuestProvider provider,
			OnLoginStatusChangeListener listener) {
		this.provider = provider;
		this.listener = listener;
	}

	public void login(String code) {
		// Uppercases first, then drops everything but A-Z and 0-9, so " ab-12 " becomes "AB12"; a
		// null code throws here.
		String sanitizedCode = code.toUpperCase().replaceAll("[^A-Z0-9]","");
		// A code with nothing left, such as "--", does nothing: no loading state and no request.
		if (!sanitizedCode.equals("")) {
			this.listener.onLoginLoading();
			new LoginApiCall(this.provider, sanitizedCode, new LoginApiCallback(this.listener)).start();	
		}
	}
	
}
