/*
 * Sends a click on the about, disclaimer or privacy view to the matching receiver method, chosen
 * by view id. Clicks on any other view do nothing.
 */
package nl.cyrator.ui.activities.login.listeners;

import android.view.View;
import android.view.View.OnClickListener;

import nl.cyrator.logic.screens.login.receivers.InfoReceiver;
import nl.cyrator.ui.R;

public class InfoClickListener implements OnClickListener {

	private final InfoReceiver receiver;
	
	public InfoClickListener(InfoReceiver receiver){
		this.receiver = receiver;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.about:
			receiver.moveToAbout();
			break;
		case R.id.disclaimer:
			receiver.moveToDisclaimer();
			break;
		case R.id.privacy:
			receiver.moveToPrivacy();
			break;
		}
		
	}

}
