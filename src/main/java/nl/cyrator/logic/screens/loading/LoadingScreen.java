/*
 * Starts prefetching when the screen is created. On show it attaches a callback that tells the
 * listener loading is done, no sooner than two seconds after show.
 */
package nl.cyrator.logic.screens.loading;

import nl.cyrator.logic.prefetcher.NoopPrefetcherCallback;
import nl.cyrator.logic.prefetcher.Prefetcher;
import nl.cyrator.logic.screens.loading.listeners.OnLoadStatusChangeListener;

public class LoadingScreen
{
	private final Prefetcher prefetcher;

	public LoadingScreen(Prefetcher prefetcher)
	{
		this.prefetcher = prefetcher;
	}

	public void onCreate()
	{
		prefetcher.prefetch(new NoopPrefetcherCallback());
	}

	public void onShow(OnLoadStatusChangeListener listener)
	{
		prefetcher.prefetch(new LoadingPrefetcherCallback(listener));
	}
}
