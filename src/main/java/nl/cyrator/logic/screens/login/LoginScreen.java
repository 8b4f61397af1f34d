/*
 * Connects the login UI to its handlers when created. Login attempts go to a receiver that saves
 * guests through the provider and notifies the login listener. Info requests go to a receiver of
 * their own. A background prefetch starts without anything waiting for it.
 */
package nl.cyrator.logic.screens.login;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.prefetcher.NoopPrefetcherCallback;
import nl.cyrator.logic.prefetcher.Prefetcher;
import nl.cyrator.logic.screens.login.listeners.OnInfoRequestListener;
import nl.cyrator.logic.screens.login.listeners.OnLoginStatusChangeListener;
import nl.cyrator.logic.screens.login.receivers.InfoReceiver;
import nl.cyrator.logic.screens.login.receivers.LoginReceiver;

public class LoginScreen
{
	private final GuestProvider provider;
	private final Prefetcher prefetcher;
	private final LoginUIScreen screen;

	private OnLoginStatusChangeListener loginListener;

	public LoginScreen(GuestProvider provider, Prefetcher prefetcher, LoginUIScreen screen)
	{
		this.provider = provider;
		this.prefetcher = prefetcher;
		this.screen = screen;
	}

	public void onCreate(OnLoginStatusChangeListener loginListener, OnInfoRequestListener requestListener)
	{
		// Kept so that onShow can reset the login state later.
		this.loginListener = loginListener;

		this.screen.listenForLogin(new LoginReceiver(this.provider, loginListener));
		this.screen.listenForInfoRequest(new InfoReceiver(requestListener));

		this.prefetcher.prefetch(new NoopPrefetcherCallback());
	}

	/**
	 * onCreate must run first, since it sets the listener used here.
	 */
	public void onShow()
	{
		this.loginListener.onLoginReset();
	}
}
