/*
 * Launches one parallel prefetch of the menu and page providers on the first call, each on its own
 * thread. Completion goes to a shared status object. Every call, first or later, hands that status
 * the callback to notify.
 */
package nl.cyrator.logic.prefetcher;

import nl.cyrator.logic.menu.MenuProvider;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.prefetcher.fetchers.ParallelFetcher;
import nl.cyrator.logic.prefetcher.fetchers.SingleFetcher;

public class Prefetcher
{
	private final MenuProvider menuProvider;
	private final PageProvider pageProvider;
	
	private PrefetcherStatus status = new PrefetcherStatus();
	private boolean started = false;
	
	public Prefetcher(MenuProvider menuProvider, PageProvider pageProvider)
	{
		this.menuProvider = menuProvider;
		this.pageProvider = pageProvider;
	}
	
	public void prefetch(PrefetcherCallback callback)
	{
		if (!started)
		{
			this.started = true;
			
			new ParallelFetcher(new SingleFetcher(menuProvider), new SingleFetcher(pageProvider)).prefetch(status);
		}
		
		// Replaces any earlier callback; if both fetches already finished, the new one fires at
		// once.
		status.exchangeCallback(callback);
	}
}
