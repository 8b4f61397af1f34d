package nl.cyrator.logic.menu;

import java.util.Arrays;
import java.util.List;

/**
 * The menu items in the order the API gave them.
 */
public class MenuItemCollection {
	private final List<MenuItem> items;

	public MenuItemCollection(MenuItem[] items) {
		this.items = Arrays.asList(items);
	}

	public MenuItem get(int position) {
		return items.get(position);
	}

	public List<MenuItem> toList() {
		return items;
	}
}
