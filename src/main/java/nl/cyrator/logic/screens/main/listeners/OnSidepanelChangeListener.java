/*
 * Updates the side panel with the menu entries and with a guest.
 */
package nl.cyrator.logic.screens.main.listeners;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.menu.MenuItemCollection;

public interface OnSidepanelChangeListener {

	void showMenuItems(MenuItemCollection menu);

	void showGuest(Guest guest);

}
