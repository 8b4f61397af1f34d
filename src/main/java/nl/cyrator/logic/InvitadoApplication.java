/*
 * Wires the app's shared objects together. The singleton is created eagerly, and its providers are
 * built with it. The image provider and the view factory factory stay null until the UI side
 * registers them, so registerImageConfiguration must run before getImageProvider or
 * Guest.getProfileImage is used, and registerViewBlockFactory before createContentScreen. Screens
 * come from factory methods that pass in the shared providers. The beacon chain is built only on
 * the first getIBeaconReceiver call.
 */
package nl.cyrator.logic;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.ibeacons.BeaconCollector;
import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.ibeacons.BeaconSampler;
import nl.cyrator.logic.ibeacons.BeaconSender;
import nl.cyrator.logic.ibeacons.api.BeaconApiCallback;
import nl.cyrator.logic.ibeacons.api.BeaconApiReconfigureCall;
import nl.cyrator.logic.images.ImageConfiguration;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.menu.MenuProvider;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.content.ContentProvider;
import nl.cyrator.logic.prefetcher.Prefetcher;
import nl.cyrator.logic.screens.content.ContentScreen;
import nl.cyrator.logic.screens.loading.LoadingScreen;
import nl.cyrator.logic.screens.login.LoginScreen;
import nl.cyrator.logic.screens.login.LoginUIScreen;
import nl.cyrator.logic.screens.main.MainScreen;
import nl.cyrator.logic.screens.main.MainUIScreen;
import nl.cyrator.logic.screens.profile.ProfileScreen;
import nl.cyrator.logic.screens.profile.ProfileUIScreen;
import nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener;

/**
 * App-wide singleton holding one instance of each provider. The login and loading screens share
 * one Prefetcher, so the fetch started at login is the one loading waits for.
 */
public class InvitadoApplication
{
	/**
	 * Built when the class loads, so getInstance never returns null and needs no locking.
	 */
	private static InvitadoApplication instance = new InvitadoApplication();

	private final GuestProvider guestProvider = new GuestProvider();
	private final MenuProvider menuProvider = new MenuProvider();
	private final PageProvider pageProvider = new PageProvider();
	private final ContentProvider contentProvider = new ContentProvider();
	/**
	 * Declared after the menu and page providers, so the Prefetcher receives instances that are
	 * already built.
	 */
	private final Prefetcher prefetcher = new Prefetcher(menuProvider, pageProvider);

	/**
	 * Set only by registerImageConfiguration, and replaced by each later call.
	 */
	private ImageProvider imageProvider;
	private ViewFactoryFactory viewFactoryFactory;
	private BeaconReceiver beaconReceiver;

	public static InvitadoApplication getInstance()
	{
		return instance;
	}

	public void registerImageConfiguration(ImageConfiguration configuration)
	{
		this.imageProvider = new ImageProvider(configuration.resizer(), configuration.factory(), configuration.directory());
	}

	public void registerViewBlockFactory(ViewFactoryFactory factory)
	{
		this.viewFactoryFactory = factory;
	}

	public LoadingScreen createLoadingScreen()
	{
		return new LoadingScreen(prefetcher);
	}

	public LoginScreen createLoginScreen(LoginUIScreen screen)
	{
		return new LoginScreen(guestProvider, prefetcher, screen);
	}

	public MainScreen createMainScreen(MainUIScreen screen)
	{
		return new MainScreen(screen);
	}

	public ProfileScreen createProfileScreen(ProfileUIScreen screen, OnProfileStatusChangeListener listener)
	{
		return new ProfileScreen(guestProvider, screen, listener);
	}

	public ContentScreen createContentScreen(Page page)
	{
		return new ContentScreen(viewFactoryFactory, page);
	}

	public GuestProvider getGuestProvider()
	{
		return guestProvider;
	}

	public MenuProvider getMenuProvider()
	{
		return menuProvider;
	}

	public PageProvider getPageProvider()
	{
		return pageProvider;
	}

	public ImageProvider getImageProvider()
	{
		return imageProvider;
	}

	public ContentProvider getContentProvider()
	{
		return contentProvider;
	}

	/**
	 * Synchronized so that concurrent first calls build a single chain. The device argument is
	 * used only on that first call; later calls return the existing receiver whatever device they
	 * pass.
	 */
	public synchronized BeaconReceiver getIBeaconReceiver(String device)
	{
		if (beaconReceiver == null)
		{
			// Built from the end of the chain backwards, because each link takes the next one in
			// its constructor: receiver to sampler, sampler to collector, collector to sender.
			BeaconSender sender = new BeaconSender(device);
			BeaconCollector collector = new BeaconCollector(sender);
			BeaconSampler sampler = new BeaconSampler(collector);
			beaconReceiver = new BeaconReceiver(sampler);
			BeaconApiCallback callback = new BeaconApiCallback(beaconReceiver, sampler, collector, sender);
			// The callback needs all four links, so the sender, built first, can only get it
			// through this setter.
			sender.setCallback(callback);
			// The chain runs on its defaults until the server's settings arrive.
			new BeaconApiReconfigureCall(callback).start();
		}
		return beaconReceiver;
	}
}
