/*
 * Starts every fetcher and reports a single completion to the caller once all of them have
 * finished; an empty array never reports.
 */
package nl.cyrator.logic.prefetcher.fetchers;

public class ParallelFetcher implements Fetcher
{
	private final Fetcher[] fetchers;
	
	public ParallelFetcher(Fetcher... fetchers)
	{
		this.fetchers = fetchers;
	}

	@Override
	public void prefetch(FetcherCallback callback)
	{
		ParallelFetcherCallback parallelCallback = new ParallelFetcherCallback(this.fetchers.length, callback);
		
		for (Fetcher fetcher : fetchers)
		{
			fetcher.prefetch(parallelCallback);
		}
	}
}
