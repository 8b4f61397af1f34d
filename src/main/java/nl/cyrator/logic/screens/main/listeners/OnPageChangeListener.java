/*
 * Navigation targets of the main screen; Serializable because SidepanelReceiver holds one and is
 * serialized.
 */
package nl.cyrator.logic.screens.main.listeners;

import java.io.Serializable;

import nl.cyrator.logic.pages.Page;

public interface OnPageChangeListener extends Serializable {

	void showPage(Page page);

	void showProfile();

	void logout();

}
