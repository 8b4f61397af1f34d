/*
 * Serves the menu from a CachedMenuStoreDecorator wrapped around ApiMenuStore. It implements
 * Prefetchable by passing the callback to that same store, so a prefetch and later provide calls
 * share one store instance.
 */
package nl.cyrator.logic.menu;

import nl.cyrator.logic.menu.stores.ApiMenuStore;
import nl.cyrator.logic.menu.stores.CachedMenuStoreDecorator;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;

public class MenuProvider implements Prefetchable {
	private final CachedMenuStoreDecorator store;
	
	public MenuProvider() {
		this.store = new CachedMenuStoreDecorator(new ApiMenuStore());
	}
	
	public MenuItemCollection provide() {
		return this.store.retrieve();
	}
	
	@Override
	public void prefetch(PrefetchableCallback callback) {
		this.store.prefetch(callback);
	}
}
