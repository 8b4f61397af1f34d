/*
 * On a login button click, hides the keyboard, then reads login_input at that moment and passes
 * its text unchanged to the receiver's login.
 */
package nl.cyrator.ui.activities.login.listeners;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import nl.cyrator.logic.screens.login.receivers.LoginReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.LoginActivity;

public class LoginClickListener implements OnClickListener {

	private final LoginActivity activity;
	private final LoginReceiver receiver;

	public LoginClickListener(LoginActivity activity,LoginReceiver receiver) {
		this.activity = activity;
		this.receiver = receiver;
	}

	@Override
	public void onClick(View v) {
		activity.closeKeyboard();
		TextView code = (TextView) activity.findViewById(R.id.login_input);
		receiver.login(code.getText().toString());
	}

}
