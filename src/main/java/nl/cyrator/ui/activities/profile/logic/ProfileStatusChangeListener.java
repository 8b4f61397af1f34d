/*
 * Turns the profile save status into UI changes. Loading disables the save button. An error
 * re-enables the button and shows an alert. Success and cancel both close the activity. Every
 * change is posted through one main-looper Handler, so it runs on the UI thread in the order the
 * calls arrived.
 */
package nl.cyrator.ui.activities.profile.logic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.profile.ProfileActivity;

/**
 * Built in ProfileActivity's constructor, before it has views. Calls come from the save thread and
 * Timer threads, so all work is posted to the main looper.
 */
public class ProfileStatusChangeListener implements OnProfileStatusChangeListener {
    private final ProfileActivity activity;
    /**
     * Bound to the main looper rather than the current thread's, so it works even though it is
     * built in the activity's constructor and called from background threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProfileStatusChangeListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChangeLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Disabled while saving so the form cannot be sent twice.
                activity.findViewById(R.id.profile_save).setEnabled(false);
            }
        });
    }

    @Override
    public void onChangeError() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Re-enabled so the guest can try the save again after the failure.
                activity.findViewById(R.id.profile_save).setEnabled(true);

                new AlertDialog.Builder(activity)
                        .setTitle("Opslaan mislukt")
                        .setMessage("Het was niet mogelijk om uw profiel op te slaan. " +
                                "Heeft u een actieve internetverbinding?")
                        .setPositiveButton("Terug", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Only dismisses the alert; the profile form stays open as it was.
                                dialog.cancel();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onChangeSuccessful() {
        finish();
    }

    @Override
    public void onChangeCancel() {
        finish();
    }

    /**
     * Shared by success and cancel. Because it is posted, the activity closes only after any
     * earlier posted change, such as the disable from onChangeLoading, has run.
     */
    private void finish() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
