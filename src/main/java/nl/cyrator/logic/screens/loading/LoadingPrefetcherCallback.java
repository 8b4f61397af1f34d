/*
 * Holds back the load-finished notice so that at least two seconds pass between constructing this
 * callback and calling the listener.
 */
package nl.cyrator.logic.screens.loading;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.prefetcher.PrefetcherCallback;
import nl.cyrator.logic.screens.loading.listeners.OnLoadStatusChangeListener;

public class LoadingPrefetcherCallback implements PrefetcherCallback
{
	private final OnLoadStatusChangeListener listener;
	private final long start;
	
	public LoadingPrefetcherCallback(OnLoadStatusChangeListener listener)
	{
		this.listener = listener;
		this.start = System.currentTimeMillis();
	}

	@Override
	public void finish()
	{
		long now = System.currentTimeMillis();
		// Time left to the 2000 ms minimum: finishing after 500 ms waits 1500 ms, and finishing
		// after 2500 ms gives -500, clamped to 0.
		long wait = Math.max(0, 2000 - (now - this.start));
		
		// A new timer for each finish, so the wait never queues behind other tasks.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				// Runs on the Timer's thread, not the caller's. The timer ends after it.
				listener.onLoadingFinish();
				timer.cancel();
			}
		}, wait);
	}
}
