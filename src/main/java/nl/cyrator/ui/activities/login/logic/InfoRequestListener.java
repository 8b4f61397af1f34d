/*
 * Opens the disclaimer, privacy or about activity when the login screen asks for it. The login
 * activity is not finished, so it stays beneath the opened activity on the back stack.
 */
package nl.cyrator.ui.activities.login.logic;

import android.content.Intent;

import nl.cyrator.logic.screens.login.listeners.OnInfoRequestListener;
import nl.cyrator.ui.activities.info.AboutActivity;
import nl.cyrator.ui.activities.info.DisclaimerActivity;
import nl.cyrator.ui.activities.info.PrivacyActivity;
import nl.cyrator.ui.activities.login.LoginActivity;

public class InfoRequestListener implements OnInfoRequestListener {

	/**
	 * Used both as the Context for each Intent and to start it.
	 */
	private final LoginActivity activity;

	public InfoRequestListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void moveToDisclaimer() {
		activity.startActivity(new Intent(activity, DisclaimerActivity.class));
	}

	@Override
	public void moveToPrivacy() {
		activity.startActivity(new Intent(activity, PrivacyActivity.class));
	}

	@Override
	public void moveToAbout() {
		activity.startActivity(new Intent(activity, AboutActivity.class));
	}

}
