/*
 * Signal from the Prefetcher that prefetching has finished; it carries no data.
 */
package nl.cyrator.logic.prefetcher;

public interface PrefetcherCallback
{
	public void finish();
}
