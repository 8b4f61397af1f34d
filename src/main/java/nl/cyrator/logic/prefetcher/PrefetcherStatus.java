package nl.cyrator.logic.prefetcher;

import nl.cyrator.logic.prefetcher.fetchers.FetcherCallback;

/**
 * Remembers completion so that a callback set after the fetch ended still fires.
 */
public class PrefetcherStatus implements FetcherCallback
{
	private boolean finished;
	private PrefetcherCallback callback;

	/**
	 * Synchronized with finish, which the fetch thread calls, so the callback fires exactly once.
	 */
	public synchronized void exchangeCallback(PrefetcherCallback callback)
	{
		this.callback = callback;

		if (finished)
		{
			this.callback.finish();
		}
	}

	@Override
	public synchronized void finish()
	{
		this.finished = true;

		// The fetch can finish before any callback has been set.
		if (this.callback != null)
		{
			this.callback.finish();
		}
	}
}
