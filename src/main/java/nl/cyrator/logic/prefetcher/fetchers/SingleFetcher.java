/*
 * Runs the provider's prefetch on a new thread for each call, so prefetch returns at once and
 * completion arrives later.
 */
package nl.cyrator.logic.prefetcher.fetchers;

import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;

public class SingleFetcher implements Fetcher
{
	private final Prefetchable provider;
	
	public SingleFetcher(Prefetchable provider)
	{
		this.provider = provider;
	}

	@Override
	public void prefetch(FetcherCallback callback)
	{
		new SingleFetcherThread(this.provider, callback).start();
	}

}
