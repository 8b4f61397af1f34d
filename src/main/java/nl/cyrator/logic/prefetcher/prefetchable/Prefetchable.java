/*
 * Data source that loads ahead of time and reports completion through a callback.
 */
package nl.cyrator.logic.prefetcher.prefetchable;

public interface Prefetchable
{
	public void prefetch(PrefetchableCallback callback);
}
