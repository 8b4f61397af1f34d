/*
 * One source of prefetched data that reports completion through the callback it is given.
 */
package nl.cyrator.logic.prefetcher.fetchers;

public interface Fetcher
{
	public void prefetch(FetcherCallback callback);
}
