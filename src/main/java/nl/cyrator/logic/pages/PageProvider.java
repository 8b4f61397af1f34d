/*
 * Gives access to the pages through a CachedPageStoreDecorator wrapped around an ApiPageStore.
 * Both provide and prefetch go through that one store instance, so whatever it holds is shared by
 * both paths.
 */
package nl.cyrator.logic.pages;

import nl.cyrator.logic.pages.stores.ApiPageStore;
import nl.cyrator.logic.pages.stores.CachedPageStoreDecorator;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;

/**
 * Access point for getting the pages.
 *
 */
public class PageProvider implements Prefetchable
{
    private final CachedPageStoreDecorator store;

    public PageProvider()
    {
        this.store = new CachedPageStoreDecorator(new ApiPageStore());
    }

    public PageCollection provide()
    {
        return this.store.retrieve();
    }

    public void prefetch(PrefetchableCallback callback)
    {
        this.store.prefetch(callback);
    }
}
