/*
 * Wraps another PageStore and keeps the first collection it returns for every later retrieve, with
 * no expiry. prefetch lets a prefetcher fill this cache ahead of first use.
 */
package nl.cyrator.logic.pages.stores;

import nl.cyrator.logic.pages.PageCollection;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;

public class CachedPageStoreDecorator implements PageStore, Prefetchable {
    private final PageStore store;
    /**
     * Null means not loaded yet; if the wrapped store returned null, it would be asked again on
     * each call.
     */
    private PageCollection collection = null;

    public CachedPageStoreDecorator(PageStore store) {
        this.store = store;
    }

    @Override
    public PageCollection retrieve() {
        if (collection == null) {
            collection = store.retrieve();
        }
        return collection;
    }

    @Override
    public void prefetch(PrefetchableCallback callback) {
        // Fetches only while nothing is cached, and calls finish either way.
        if (collection == null) {
            retrieve();
        }
        callback.finish();
    }
}
