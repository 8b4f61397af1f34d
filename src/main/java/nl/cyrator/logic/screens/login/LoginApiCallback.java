/*
 * Holds back login success or error so the listener is called on a timer thread, no sooner than
 * one second after this object was made.
 */
package nl.cyrator.logic.screens.login;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.screens.login.listeners.OnLoginStatusChangeListener;

public class LoginApiCallback
{
	private final OnLoginStatusChangeListener listener;
	private final long start;
	
	public LoginApiCallback(OnLoginStatusChangeListener listener)
	{
		this.listener = listener;
		this.start = System.currentTimeMillis();
	}
	
	public void onSuccess()
	{
		long now = System.currentTimeMillis();
		// Example: a reply after 300 ms waits 700 ms, and a reply after 1500 ms gives a negative
		// remainder that is clamped to 0.
		long wait = Math.max(0, 1000 - (now - this.start));
		
		new Timer().schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				listener.onLoginSuccessful();
			}
		}, wait);
	}
	
	public void onError()
	{
		long now = System.currentTimeMillis();
		long wait = Math.max(0, 1000 - (now - this.start));
		
		new Timer().schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				listener.onLoginError();
			}
		}, wait);
	}
}
