/*
 * Callback that ignores completion, for starting a prefetch without waiting on it.
 */
package nl.cyrator.logic.prefetcher;

public class NoopPrefetcherCallback implements PrefetcherCallback
{
	@Override
	public void finish()
	{
	}
}
