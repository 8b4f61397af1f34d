/*
 * Forwards sidepanel updates from the main screen to the SidepanelFragment inside MainActivity. It
 * looks the fragment up by container id on every call, so a fragment recreated after a restore is
 * still found.
 */
package nl.cyrator.ui.activities.main.logic;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.screens.main.listeners.OnSidepanelChangeListener;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.activities.main.sidepanel.SidepanelFragment;

public class SidepanelChangeListener implements OnSidepanelChangeListener {
	
	private final MainActivity activity;

	public SidepanelChangeListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void showGuest(final Guest guest) {
		// Returns null until the fragment is added, so a call made before then fails.
		final SidepanelFragment sidepanel = (SidepanelFragment) activity.getSupportFragmentManager().findFragmentById(R.id.sidepanel);
		 
		sidepanel.showGuest(guest);
	}

	@Override
	public void showMenuItems(final MenuItemCollection items) {
		final SidepanelFragment sidepanel = (SidepanelFragment) activity.getSupportFragmentManager().findFragmentById(R.id.sidepanel);
		 
		sidepanel.showMenuItems(items);
	}
}
