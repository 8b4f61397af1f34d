/*
 * Carries out the main screen's navigation requests against MainActivity. Showing a page replaces
 * the content fragment and updates the sidepanel highlight. Logout clears stored login keys and
 * finishes the activity, and the profile opens in its own activity.
 */
package nl.cyrator.ui.activities.main.logic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.main.listeners.OnPageChangeListener;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.content.ContentFragment;
import nl.cyrator.ui.activities.main.MainActivity;
import nl.cyrator.ui.activities.main.sidepanel.SidepanelFragment;
import nl.cyrator.ui.activities.profile.ProfileActivity;

public class PageChangeListener implements OnPageChangeListener {
	
	/**
	 * Marked transient, so Java serialization of this listener skips the activity reference.
	 */
	private final transient MainActivity activity;

	public PageChangeListener(final MainActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void showPage(final Page page) {
		Bundle bundle = new Bundle();
		// The page reaches ContentFragment as a serializable argument, so it survives fragment
		// recreation.
		bundle.putSerializable("page", page);
		
		final ContentFragment fragment = new ContentFragment();
		fragment.setArguments(bundle);
		
		FragmentManager manager = activity.getSupportFragmentManager();
		
		// popBackStack only queues a pop, so the entry count stays fixed during the loop. One pop
		// is queued per entry, which empties the back stack before the new content goes in.
		for (int i = 0; i < manager.getBackStackEntryCount(); i++ ) {
			manager.popBackStack();
		}
		
		final FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(R.id.content, fragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
		transaction.commit();
		
		// Assumes the sidepanel fragment is already in R.id.sidepanel; a null result fails at
		// highlightPage.
		final SidepanelFragment sidepanel = (SidepanelFragment)manager.findFragmentById(R.id.sidepanel);
		sidepanel.highlightPage(page);
	}


	@Override
	public void logout() {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity); 
		SharedPreferences.Editor spe = sp.edit();
		// Only these two keys are removed, so the passbook key survives logout. commit is
		// synchronous, so the keys are gone before finish.
		spe.remove("autologin");
		spe.remove("logincode");
		spe.commit();
		
		activity.finish();
	}


	@Override
	public void showProfile() {
		final Intent intent = new Intent(activity, ProfileActivity.class);
		activity.startActivity(intent);
		// Replaces the default transition with a fade for this start.
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
