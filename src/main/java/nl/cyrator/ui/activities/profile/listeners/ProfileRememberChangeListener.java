/*
 * Stores the remember switch's state as the autologin preference each time it changes, so the
 * choice takes effect at once without pressing save.
 */
package nl.cyrator.ui.activities.profile.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import nl.cyrator.ui.activities.profile.ProfileActivity;

public class ProfileRememberChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final ProfileActivity activity;

    public ProfileRememberChangeListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("autologin", isChecked);
        // commit writes the change synchronously before returning, so the preference is stored by
        // the time the callback ends.
        editor.commit();
    }
}
