/*
 * Turns a side-panel selection index into a page: it takes the menu item at that index, looks up
 * the page that item names, and passes it to the page listener. It is Serializable; the providers
 * are transient and come back through readResolve, while the listener is serialized with it.
 */
package nl.cyrator.logic.screens.main.receivers;

import java.io.Serializable;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.menu.MenuProvider;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.screens.main.listeners.OnPageChangeListener;

public class SidepanelReceiver implements Serializable {

	/**
	 * Transient so they are not serialized; each construction sets them from the application
	 * singleton.
	 */
	private final transient MenuProvider menuProvider = InvitadoApplication
			.getInstance().getMenuProvider();
	private final transient PageProvider pageProvider = InvitadoApplication
			.getInstance().getPageProvider();

	private final OnPageChangeListener pageChangeListener;

	public SidepanelReceiver(OnPageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}

	/**
	 * Transient fields are left null on deserialization, so a restored receiver is built anew
	 * with the current providers.
	 */
	private Object readResolve() {
		return new SidepanelReceiver(pageChangeListener);
	}

	/**
	 * The index is a position in the menu from MenuProvider; 0 shows the page of the first item,
	 * the same page MainScreen picks on start.
	 */
	public void moveTo(int index) {
		MenuItem menuItem = this.menuProvider.provide().get(index);
		Page page = this.pageProvider.provide().get(menuItem.getPage());
		this.pageChangeListener.showPage(page);
	}

}
