package nl.cyrator.logic.prefetcher;

import nl.cyrator.logic.prefetcher.fetchers.FetcherCallback;

/**
 * Remembers completion so that a callback set after the fetch ended still fires.
 */
public class PrefetcherStatus implements FetcherCallback
{
	private boolean finished;
	private PrefetcherCallback callback;

	public void exchangeCallback(PrefetcherCallback callback)
	{
		this.callback = callback;

		if (finished)
		{
			this.callback.finish();
		}
	}

	@Override
	public void finish()
	{
		this.finished = true;

		// The fetch can finish before any callback has been set.
		if (this.callback != null)
		{
			this.callback.finish();
		}
	}
}
