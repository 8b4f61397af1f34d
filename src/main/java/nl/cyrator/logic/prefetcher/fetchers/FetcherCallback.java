/*
 * Tells the caller that one Fetcher is done; carries no result.
 */
package nl.cyrator.logic.prefetcher.fetchers;

public interface FetcherCallback
{
	public void finish();
}
