/*
 * Completion signal for a prefetchable item; carries no result.
 */
package nl.cyrator.logic.prefetcher.prefetchable;

public interface PrefetchableCallback
{
	public void finish();
}
