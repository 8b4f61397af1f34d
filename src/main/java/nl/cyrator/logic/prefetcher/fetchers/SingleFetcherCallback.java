/*
 * Turns the provider's completion callback into a fetcher callback by passing finish straight
 * through.
 */
package nl.cyrator.logic.prefetcher.fetchers;

import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;

public class SingleFetcherCallback implements PrefetchableCallback
{
	private final FetcherCallback callback;
	
	public SingleFetcherCallback(FetcherCallback callback)
	{
		this.callback = callback;
	}
	
	@Override
	public void finish()
	{
		// Runs on whichever thread the provider calls finish from.
		this.callback.finish();
	}
}
