/*
 * Callbacks for the stages a login attempt reports: reset, loading, error and success.
 */
package nl.cyrator.logic.screens.login.listeners;

public interface OnLoginStatusChangeListener {
	
	void onLoginReset();
	void onLoginLoading();
	void onLoginError();
	void onLoginSuccessful();

	
}
