/*
 * Told once the loading screen's prefetch has finished.
 */
package nl.cyrator.logic.screens.loading.listeners;

public interface OnLoadStatusChangeListener
{
	public void onLoadingFinish();
}
