/*
 * Wraps another MenuStore and keeps the first collection it returns, so later retrieve and
 * prefetch calls reuse it instead of asking the wrapped store again.
 */
package nl.cyrator.logic.menu.stores;

import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;

public class CachedMenuStoreDecorator implements MenuStore, Prefetchable
{
    private MenuItemCollection collection = null;
    private final MenuStore store;

    public CachedMenuStoreDecorator(MenuStore store)
    {
        this.store = store;
    }

    public MenuItemCollection retrieve()
    {
        // Any non-null result, even an empty collection, stays cached for the decorator's
        // lifetime.
        if (collection == null)
        {
            collection = store.retrieve();
        }
        return collection;
    }

    public void prefetch(PrefetchableCallback callback)
    {
        // Fetches only while nothing is cached, and signals the callback either way.
        if (this.collection == null)
        {
            retrieve();
        }
        callback.finish();
    }
}
