/*
 * Common contract for menu sources, where retrieve returns the whole menu item collection.
 */
package nl.cyrator.logic.menu.stores;

import nl.cyrator.logic.menu.MenuItemCollection;

public interface MenuStore
{
    MenuItemCollection retrieve();
}
