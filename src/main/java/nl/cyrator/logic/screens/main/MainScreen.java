/*
 * Sets up the main screen. onCreate fills the side panel with the menu, optionally shows the page
 * of the first menu item, then binds the UI's menu, logout and profile controls to receivers that
 * all forward to the same page listener. onShow shows the current guest in the side panel.
 */
package nl.cyrator.logic.screens.main;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.menu.MenuProvider;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.screens.main.listeners.OnPageChangeListener;
import nl.cyrator.logic.screens.main.listeners.OnSidepanelChangeListener;
import nl.cyrator.logic.screens.main.receivers.LogoutReceiver;
import nl.cyrator.logic.screens.main.receivers.ProfileReceiver;
import nl.cyrator.logic.screens.main.receivers.SidepanelReceiver;

public class MainScreen {

	private final MainUIScreen screen;

	/**
	 * These providers are read from the application singleton when the object is built, so the
	 * application instance must exist by then.
	 */
	private final MenuProvider menuProvider = InvitadoApplication
			.getInstance().getMenuProvider();
	private final PageProvider pageProvider = InvitadoApplication
			.getInstance().getPageProvider();
	private final GuestProvider guestProvider = InvitadoApplication
			.getInstance().getGuestProvider();

	public MainScreen(MainUIScreen screen) {
		this.screen = screen;
	}

	public void onCreate(OnPageChangeListener pageListener,
			OnSidepanelChangeListener sidepanelListener, boolean instantiate) {
		sidepanelListener.showMenuItems(this.menuProvider.provide());

		// When false, no page is chosen here and whatever page is already shown stays; when true,
		// the menu is expected to hold at least one item.
		if (instantiate) {
			// Pick the first page
			MenuItem firstMenuItem = this.menuProvider.provide().get(0);
			// The menu item's getPage value is the key looked up in the page collection.
			Page firstPage = this.pageProvider.provide().get(
					firstMenuItem.getPage());
			pageListener.showPage(firstPage);
		}

		// The receivers are bound after any first page is shown.
		this.screen.listenForMenuItems(new SidepanelReceiver(pageListener));
		this.screen.listenForLogout(new LogoutReceiver(pageListener));
		this.screen.listenForProfileEdit(new ProfileReceiver(pageListener));

	}

	public void onShow(OnSidepanelChangeListener sidepanelListener) {
		sidepanelListener.showGuest(this.guestProvider.provide());
	}
}
