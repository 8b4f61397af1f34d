/*
 * Screen logic for a single page. On create it shows the page title through the navigation
 * listener, then has the page render its content using the view factory and content listener. On
 * destroy the page releases that content.
 */
package nl.cyrator.logic.screens.content;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.screens.content.listeners.OnContentChangeListener;
import nl.cyrator.logic.screens.content.listeners.OnNavigationChangeListener;

public class ContentScreen
{
	private final Page page;
	private final ViewFactoryFactory factory;

	public ContentScreen(ViewFactoryFactory factory, Page page)
	{
		this.factory = factory;
		this.page = page;
	}

	public void onCreate(OnNavigationChangeListener navigationListener, OnContentChangeListener contentListener)
	{
		navigationListener.showTitle(page.getTitle());
		page.showContent(factory, contentListener);
	}

	public void onDestroy()
	{
		page.destroyContent();
	}
}
