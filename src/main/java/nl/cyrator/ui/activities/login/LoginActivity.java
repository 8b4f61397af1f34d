/*
 * Hosts the login screen and carries a Bluetooth beacon service alongside it. The logic
 * LoginScreen is handed this activity as its LoginUIScreen, which gives it listenForLogin and
 * listenForInfoRequest to wire its receivers to buttons. A saved code with the autologin flag set
 * is submitted at once, without a tap. From API 18, onStart binds BeaconService and onStop unbinds
 * it. If the service reports Bluetooth off, the user is asked to enable it, and onActivityResult
 * connects the beacon once they agree.
 */
package nl.cyrator.ui.activities.login;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.screens.login.LoginScreen;
import nl.cyrator.logic.screens.login.LoginUIScreen;
import nl.cyrator.logic.screens.login.receivers.InfoReceiver;
import nl.cyrator.logic.screens.login.receivers.LoginReceiver;
import nl.cyrator.ui.AndroidApplication;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.beacon.BeaconBinder;
import nl.cyrator.ui.activities.beacon.BeaconService;
import nl.cyrator.ui.activities.login.listeners.InfoClickListener;
import nl.cyrator.ui.activities.login.listeners.LoginClickListener;
import nl.cyrator.ui.activities.login.logic.InfoRequestListener;
import nl.cyrator.ui.activities.login.logic.LoginStatusChangeListener;

/*
 * Contains the login screen
 */
public class LoginActivity extends FragmentActivity implements LoginUIScreen {

	/**
	 * Created when the activity object is constructed, before onCreate runs, with this activity as
	 * the UI that the screen drives.
	 */
	private final LoginScreen login = InvitadoApplication.getInstance().createLoginScreen(this);
	/**
	 * onActivityResult matches this code to pick out the Bluetooth prompt's result from any other
	 * result, which it passes to super.
	 */
	private static final int REQUEST_CODE_ENABLE_BLUETOOTH = 1;
	private BeaconBinder binder;
	/**
	 * True only between a successful bindService in onStart and the unbind in onStop, so the
	 * service is never unbound twice or unbound without being bound.
	 */
	private boolean bound;
	
	private ServiceConnection connection = new ServiceConnection() {
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			// A null binder is how onActivityResult tells that no service is connected.
			binder = null;
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			binder = (BeaconBinder) service;
			// onActivityResult connects the service once the user has turned Bluetooth on.
			if (!binder.isBluetoothEnabled()) {
				startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_CODE_ENABLE_BLUETOOTH);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Both listeners keep this activity, so the logic's status changes and info requests come
		// back as changes to its views.
		login.onCreate(new LoginStatusChangeListener(this), new InfoRequestListener(this));
		// Each creation of the activity sends one screen view named Login to the application's
		// analytics tracker.
		Tracker t = ((AndroidApplication) getApplication()).getTracker();
        t.setScreenName("Login");
        t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	public void listenForLogin(LoginReceiver receiver) {
		findViewById(R.id.login_button).setOnClickListener(
				new LoginClickListener(this, receiver));
		SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(this);
		// A missing flag reads as false, so only a stored autologin of true logs in straight away
		// with the saved code.
		if(preferences.getBoolean("autologin", false)){
			receiver.login(preferences.getString("logincode", ""));
		}
	}

	@Override
	public void listenForInfoRequest(InfoReceiver receiver) {
		// One listener serves all three views and tells them apart by view id.
		InfoClickListener clickListener = new InfoClickListener(receiver);
		findViewById(R.id.about).setOnClickListener(clickListener);
		findViewById(R.id.disclaimer).setOnClickListener(clickListener);
		findViewById(R.id.privacy).setOnClickListener(clickListener);
	}

	@Override
	protected void onStart() {
		super.onStart();
		login.onShow();
		// The beacon service is bound only on API 18 and later. Below that, nothing is bound and
		// onStop never unbinds.
		if(Build.VERSION.SDK_INT >= 18 ){
			Intent serviceIntent = new Intent(this,BeaconService.class);
			// bindService returns false when the service cannot be bound, and onStop then skips
			// the unbind.
			bound = bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
		}
		
	}
	
	@Override
	protected void onStop(){
		super.onStop();
		// Unbinds what onStart bound, whether or not its binder has arrived yet.
		if(bound){
			unbindService(connection);
			bound = false;
		}
	}

	/**
	 * LoginClickListener calls this before submitting the code. When no view has focus there is no
	 * window token to hide the keyboard from, so nothing is done.
	 */
	public void closeKeyboard() {
		View focus = getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}
	

	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		if(requestCode == REQUEST_CODE_ENABLE_BLUETOOTH){
			if(resultCode == RESULT_OK){
				// The binder is null if the service disconnected while the Bluetooth prompt was
				// open, and then there is nothing to connect.
				if(binder != null){
					binder.connect();
				}
			}else{
				Toast.makeText(this, "Bluetooth not enabled",Toast.LENGTH_LONG).show();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}	
	}
	
	/**
	 * Takes a View so it can serve as a layout click handler. It opens a web page in the browser
	 * for users who have no code.
	 */
	public void requestCode(View view) {
		Intent browse = new Intent(Intent.ACTION_VIEW, 
	               Uri.parse("http://events.example/app2/no_code.php"));

	    startActivity(browse);
	}
}
