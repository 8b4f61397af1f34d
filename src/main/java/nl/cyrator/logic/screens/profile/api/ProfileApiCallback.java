/*
 * Relays profile-update progress to a listener, holding back success and error so that they arrive
 * no sooner than one second after this object was built.
 */
package nl.cyrator.logic.screens.profile.api;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener;

public class ProfileApiCallback {

	private final OnProfileStatusChangeListener listener;
	private final long start;

	public ProfileApiCallback(OnProfileStatusChangeListener listener) {
		this.listener = listener;
		this.start = System.currentTimeMillis();
	}

	public void onSuccess() {
		long now = System.currentTimeMillis();
		// Created at t=0 and finished at 300 ms, the wait is 700 ms; finished at 1000 ms or later,
		// the wait is 0.
		long wait = Math.max(0, 1000 - (now - this.start));

		// The listener runs on the Timer's thread, not the caller's. The timer ends after it.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				listener.onChangeSuccessful();
				timer.cancel();
			}
		}, wait);
	}

	public void onError() {
		long now = System.currentTimeMillis();
		long wait = Math.max(0, 1000 - (now - this.start));

		// Each call makes its own Timer thread, which the task cancels once it has run.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				listener.onChangeError();
				timer.cancel();
			}
		}, wait);
	}

	public void onLoading() {
		// Loading is passed on at once, on the caller's thread.
		this.listener.onChangeLoading();
	}

}
