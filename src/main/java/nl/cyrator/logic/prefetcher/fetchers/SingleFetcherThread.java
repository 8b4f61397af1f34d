/*
 * Thread that starts the provider's prefetch and wraps the fetcher callback so the provider's
 * finish reaches it. The provider's work begins on this thread.
 */
package nl.cyrator.logic.prefetcher.fetchers;

import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;

public class SingleFetcherThread extends Thread
{
	private final Prefetchable provider;
	private final FetcherCallback callback;
	
	public SingleFetcherThread(Prefetchable provider, FetcherCallback callback)
	{
		this.provider = provider;
		this.callback = callback;
	}
	
	@Override
	public void run()
	{
		this.provider.prefetch(new SingleFetcherCallback(this.callback));
	}
}
