package nl.cyrator.ui.activities.loading.logicListeners;

import android.content.Intent;

import nl.cyrator.logic.screens.loading.listeners.OnLoadStatusChangeListener;
import nl.cyrator.ui.activities.loading.LoadingActivity;
import nl.cyrator.ui.activities.main.MainActivity;

public class LoadStatusChangeListener implements OnLoadStatusChangeListener {

	private final LoadingActivity activity;

	public LoadStatusChangeListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingFinish() {
		// Called from a Timer thread, so the switch is posted to the UI thread. The loading
		// activity finishes, so leaving MainActivity returns to the login screen.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Intent intent = new Intent(activity, MainActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				activity.finish();
			}
		});
	}

}
