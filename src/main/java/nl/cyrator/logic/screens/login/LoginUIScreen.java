/*
 * UI side that accepts receivers for login attempts and for info requests.
 */
package nl.cyrator.logic.screens.login;

import nl.cyrator.logic.screens.login.receivers.InfoReceiver;
import nl.cyrator.logic.screens.login.receivers.LoginReceiver;

public interface LoginUIScreen
{
	public void listenForInfoRequest(InfoReceiver receiver);

	public void listenForLogin(LoginReceiver loginReceiver);
}
