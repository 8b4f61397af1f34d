package nl.cyrator.ui.activities.loading;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.screens.loading.LoadingScreen;
import nl.cyrator.ui.AndroidApplication;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.loading.logicListeners.LoadStatusChangeListener;

/*
 * Activity where everything is loaded
 */
public class LoadingActivity extends Activity {

	/**
	 * The screen is created when the activity object is constructed, before onCreate, so each
	 * activity instance has its own loading screen.
	 */
	private LoadingScreen screen = InvitadoApplication.getInstance().createLoadingScreen();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		// The orientation is locked while loading, so a turn of the device cannot recreate the
		// activity and its screen partway through.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
		screen.onCreate();
		Tracker t = ((AndroidApplication) getApplication()).getTracker();
        t.setScreenName("Loading");
        t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new listener is passed on every start, so returning from the background shows the
		// screen again.
		screen.onShow(new LoadStatusChangeListener(this));
	}

}
