/*
 * Hooks the UI must offer so MainScreen can hand it receivers for menu selection, logout and
 * profile editing.
 */
package nl.cyrator.logic.screens.main;

import nl.cyrator.logic.screens.main.receivers.LogoutReceiver;
import nl.cyrator.logic.screens.main.receivers.ProfileReceiver;
import nl.cyrator.logic.screens.main.receivers.SidepanelReceiver;

public interface MainUIScreen {

	void listenForMenuItems(SidepanelReceiver sidepanelReceiver);

	void listenForLogout(LogoutReceiver logoutReceiver);

	void listenForProfileEdit(ProfileReceiver profileReceiver);

}
