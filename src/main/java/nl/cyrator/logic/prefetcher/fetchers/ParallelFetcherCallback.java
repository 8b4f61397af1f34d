/*
 * Counts finish calls and forwards only on the call that reaches the expected number: with num 2,
 * the second call forwards and the first does not.
 */
package nl.cyrator.logic.prefetcher.fetchers;

public class ParallelFetcherCallback implements FetcherCallback
{
	private final int num;
	private final FetcherCallback callback;
	private int called = 0;
	
	public ParallelFetcherCallback(int num, FetcherCallback callback)
	{
		this.num = num;
		this.callback = callback;
	}

	/**
	 * Synchronized, as the fetchers finish on their own threads.
	 */
	@Override
	public synchronized void finish()
	{
		this.called++;
		
		if (this.called == this.num)
		{
			this.callback.finish();
		}
	}	
}
