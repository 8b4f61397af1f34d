/*
 * Receives the title to show for the current screen.
 */
package nl.cyrator.logic.screens.content.listeners;

public interface OnNavigationChangeListener
{
	public void showTitle(String title);
}
