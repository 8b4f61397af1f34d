/*
 * Turns the logic layer's login status changes into changes to LoginActivity's views. Reset shows
 * an empty form at once, loading animates the form away and the progress view in, and error
 * animates the form back with its message. Orientation is locked while loading and freed on reset
 * or error, so a turn of the device cannot recreate the activity mid-login. On success it goes
 * straight to LoadingActivity once an earlier answer stored the autologin key. Otherwise it first
 * shows LoginDialog.
 */
package nl.cyrator.ui.activities.login.logic;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import nl.cyrator.logic.screens.login.listeners.OnLoginStatusChangeListener;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.loading.LoadingActivity;
import nl.cyrator.ui.activities.login.LoginActivity;
import nl.cyrator.ui.activities.login.LoginDialog;
import nl.cyrator.ui.animations.NoopCallback;
import nl.cyrator.ui.animations.gone.GoneAnimation;
import nl.cyrator.ui.animations.height.HeightAnimation;
import nl.cyrator.ui.animations.invisible.InvisibleAnimation;
import nl.cyrator.ui.animations.parallel.ParallelAnimation;
import nl.cyrator.ui.animations.sequential.SequentialAnimation;
import nl.cyrator.ui.animations.visible.VisibleAnimation;

public class LoginStatusChangeListener implements OnLoginStatusChangeListener {

	private final LoginActivity activity;
	/**
	 * A Handler made with no arguments posts to the thread that built it. LoginActivity builds
	 * this listener in onCreate, so posted work runs on the UI thread.
	 */
	private final Handler currentThread = new Handler();

	public LoginStatusChangeListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoginReset() {
		// Unlike loading and error, a reset changes visibility directly, with no animation.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		( (TextView) activity.findViewById(R.id.login_input)).setText("");
		activity.findViewById(R.id.login_error).setVisibility(View.GONE);
		activity.findViewById(R.id.login_loading).setVisibility(View.GONE);
		activity.findViewById(R.id.login_text).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.login_input).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.login_button).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.login_no_code).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.info).setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoginLoading() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
		// Runs two steps in order: first the form views all vanish together, then the loading view
		// appears and login_box changes height together. NoopCallback means nothing follows the
		// last step.
		new SequentialAnimation(new ParallelAnimation(
				new GoneAnimation(activity.findViewById(R.id.login_error)),
				new GoneAnimation(activity.findViewById(R.id.login_text)),
				new GoneAnimation(activity.findViewById(R.id.login_input)),
				new GoneAnimation(activity.findViewById(R.id.login_button)),
				new GoneAnimation(activity.findViewById(R.id.login_no_code)),
				new InvisibleAnimation(activity.findViewById(R.id.info))),
				new ParallelAnimation(
						new VisibleAnimation(activity
								.findViewById(R.id.login_loading)),
						new HeightAnimation(activity
								.findViewById(R.id.login_box)))).execute(new NoopCallback());
	}

	@Override
	public void onLoginSuccessful() {
		// Checks only that the key exists, so a stored Ja or Nee both skip the dialog.
		if (PreferenceManager.getDefaultSharedPreferences(activity).contains(
				"autologin")) {
			Intent intent = new Intent(activity, LoadingActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else {
			DialogFragment newFragment = new LoginDialog();
			newFragment.show(activity.getSupportFragmentManager(), "autologin");
		}
	}

	@Override
	public void onLoginError() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		// The animation is posted to the UI thread's handler, so it does not run on the thread
		// that reported the error.
		currentThread.post(new Runnable() {
			
			@Override
			public void run() {
				new SequentialAnimation(new ParallelAnimation(
						new GoneAnimation(activity
								.findViewById(R.id.login_loading))),
						new ParallelAnimation(
								new VisibleAnimation(activity
										.findViewById(R.id.login_error)),
								new VisibleAnimation(activity
										.findViewById(R.id.login_input)),
								new VisibleAnimation(activity
										.findViewById(R.id.login_button)),
								new VisibleAnimation(activity
										.findViewById(R.id.login_no_code)),
								new VisibleAnimation(activity
										.findViewById(R.id.info)),
								new HeightAnimation(activity
										.findViewById(R.id.login_box)))).execute(new NoopCallback());
				
			}
		});
	}

}
