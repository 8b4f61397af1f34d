/*
 * Hosts the main screen: the activity builds a MainScreen from the application singleton and hands
 * it two listeners, which the screen calls back to swap the content fragment, log out, open the
 * profile and fill the sidepanel. The sidepanel sits in a DrawerLayout and is filled by a
 * SidepanelFragment that is added on first creation. screen.onCreate runs in a posted message, and
 * onShow runs on every start. The MainUIScreen callbacks attach click listeners to views inside
 * the sidepanel, so that layout must already be inflated. On each resume a PassbookDialog is
 * offered until a preference key exists.
 */
package nl.cyrator.ui.activities.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.screens.main.MainScreen;
import nl.cyrator.logic.screens.main.MainUIScreen;
import nl.cyrator.logic.screens.main.receivers.LogoutReceiver;
import nl.cyrator.logic.screens.main.receivers.ProfileReceiver;
import nl.cyrator.logic.screens.main.receivers.SidepanelReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.logic.PageChangeListener;
import nl.cyrator.ui.activities.main.logic.SidepanelChangeListener;
import nl.cyrator.ui.activities.main.sidepanel.SidepanelFragment;
import nl.cyrator.ui.activities.main.sidepanel.listeners.SidepanelEditProfileClickListener;
import nl.cyrator.ui.activities.main.sidepanel.listeners.SidepanelItemClickListener;
import nl.cyrator.ui.activities.main.sidepanel.listeners.SidepanelLogoutClickListener;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

public class MainActivity extends FragmentActivity implements MainUIScreen {
	
	/**
	 * Created in the constructor from the application singleton, with this activity as its UI, and
	 * driven by onCreate and onStart.
	 */
	private MainScreen screen;
	
	private final PageChangeListener pageListener;
	private final SidepanelChangeListener sidepanelListener;

	public MainActivity() {
		// Both the factory registration and the screen creation run at construction time, before
		// any lifecycle callback or layout exists. The factory is registered first, ahead of
		// createMainScreen.
		InvitadoApplication.getInstance().registerViewBlockFactory(new AndroidViewFactoryFactory(this));

		screen = InvitadoApplication.getInstance().createMainScreen(this);
		
		// Both listeners keep this activity and look up fragments through its fragment manager
		// only when the screen calls them.
		pageListener = new PageChangeListener(this);
		sidepanelListener = new SidepanelChangeListener(this);
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
				
		final FragmentManager manager = getSupportFragmentManager();

		// After a restore, the fragment manager re-adds the saved sidepanel fragment itself, so a
		// new one is only committed on first creation.
		if (savedInstanceState == null) {
			final SidepanelFragment sidepanel = new SidepanelFragment();

			FragmentTransaction sidepanelTransaction = manager.beginTransaction();
			sidepanelTransaction.replace(R.id.sidepanel, sidepanel);
			sidepanelTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			sidepanelTransaction.commit();
		}
		
		// Posting defers screen.onCreate to a later main-thread message, after onCreate has
		// returned and the queued sidepanel commit has run, so the listeners can find the
		// fragment. The third argument is true only on first creation.
		new Handler().post(new Runnable() {
			
			@Override
			public void run() {
				screen.onCreate(pageListener, sidepanelListener, savedInstanceState == null);
			}
		});
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Runs on every start, not only the first, and passes only the sidepanel listener.
		screen.onShow(sidepanelListener);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		Intent intent = new Intent();
		String uriStr = "https://event.app.example/app2/api/app/event/241/users/"+InvitadoApplication.getInstance().getGuestProvider().provide().getId() +"/pass.pkpass";
        Uri uri = Uri.parse(uriStr);
		intent.setDataAndType(uri,
				"application/vnd.apple.pkpass");
		
		// Only the key's presence is checked, not its value. The dialog comes back on every resume
		// until PassbookDialog writes the key, unless it is still open.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this); 
		if(!sp.contains("passbook") && getSupportFragmentManager().findFragmentByTag("passbook") == null){

			DialogFragment newFragment = new PassbookDialog();
		    newFragment.show(getSupportFragmentManager(), "passbook");

		}
		

	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        FragmentManager manager = getSupportFragmentManager();
        // Stores references to both fragments under fixed keys in the saved state. putFragment
        // requires each fragment to be currently held by this manager.
        manager.putFragment(outState, "content", manager.findFragmentById(R.id.content));
        manager.putFragment(outState, "sidepanel", manager.findFragmentById(R.id.sidepanel));
	}
	
	@Override
	public void listenForMenuItems(final SidepanelReceiver receiver) {
		// The list and the logout and profile views belong to the sidepanel fragment's layout, so
		// findViewById returns null until that fragment's view is attached.
		final ListView list = (ListView) findViewById(R.id.sidepanel_items);
		
		list.setOnItemClickListener(new SidepanelItemClickListener(this, receiver));
	}
	
	@Override
	public void listenForLogout(final LogoutReceiver receiver) {
		final View logout = findViewById(R.id.sidepanel_logout);
		
		logout.setOnClickListener(new SidepanelLogoutClickListener(receiver));
	}
	
	@Override
	public void listenForProfileEdit(final ProfileReceiver receiver) {
		final View profile = findViewById(R.id.sidepanel_editprofile);
		
		profile.setOnClickListener(new SidepanelEditProfileClickListener(this, receiver));
	}
	
	
	public void openSidepanel(final View v) {
		// Acts only for the title bar's sidepanel button and ignores any other view.
		if(v.getId() == R.id.titlebar_sidepanel) {
			final DrawerLayout sidepanelDrawerLayout = (DrawerLayout) findViewById(R.id.sidepanel_layout);
			sidepanelDrawerLayout.openDrawer(Gravity.LEFT);
		}
	}
	
	public void closeSidepanel() {
		final DrawerLayout sidepanelDrawerLayout = (DrawerLayout) findViewById(R.id.sidepanel_layout);
		// Closes every open drawer, not just the left one.
		sidepanelDrawerLayout.closeDrawers();
	}
}
