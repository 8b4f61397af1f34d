/*
 * After a first successful login, asks the user whether to save the code for automatic login, then
 * moves on to LoadingActivity whatever the answer. Ja stores the code with autologin true, so
 * LoginActivity logs in by itself next time. Nee stores the code with autologin false. Niet nu
 * removes both keys. LoginStatusChangeListener shows this dialog only when no autologin key
 * exists, so Ja and Nee stop it from coming back, and Niet nu lets it ask again.
 */
package nl.cyrator.ui.activities.login;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.loading.LoadingActivity;

public class LoginDialog extends DialogFragment {
	

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Looks the code up in the host activity's layout, so the dialog needs LoginActivity's
		// login_input. Each button reads the text at the moment it is clicked.
		final TextView code = (TextView) getActivity().findViewById(R.id.login_input);
		Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("Wil je de code opslaan zodat je gemakkelijk kan inloggen?")
				.setPositiveButton("Ja", new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int id) {
						SharedPreferences preferences = PreferenceManager
								.getDefaultSharedPreferences(getActivity());
						Editor editor = preferences.edit();
						editor.putBoolean("autologin", true);
						editor.putString("logincode", code.getText().toString());
						// commit writes at once, so the choice is stored before LoadingActivity
						// starts.
						editor.commit();
						forwardToLoading();
					}
				}).setNeutralButton("Nee", new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SharedPreferences preferences = PreferenceManager
								.getDefaultSharedPreferences(getActivity());
						Editor editor = preferences.edit();
						editor.putBoolean("autologin", false);
						editor.putString("logincode", code.getText().toString());
						editor.commit();
						forwardToLoading();
					}

				}).setNegativeButton("Niet nu", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						SharedPreferences preferences = PreferenceManager
								.getDefaultSharedPreferences(getActivity());
						Editor editor = preferences.edit();
						// Removing the keys, rather than setting them false, is what makes the
						// next successful login ask again.
						editor.remove("autologin");
						editor.remove("logincode");
						editor.commit();

						forwardToLoading();
					}
				});

		return builder.create();
	}
	
	
	/**
	 * Starts LoadingActivity with a fade but leaves the login activity on the back stack.
	 */
	private void forwardToLoading() {
		Intent intent = new Intent(getActivity(), LoadingActivity.class);
		getActivity().startActivity(intent);
		getActivity().overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

}
