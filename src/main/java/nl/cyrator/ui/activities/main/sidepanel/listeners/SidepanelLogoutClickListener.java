/*
 * Turns a tap on the side panel's logout control into a single call to the logout receiver, with
 * no checks or state of its own.
 */
package nl.cyrator.ui.activities.main.sidepanel.listeners;

import android.view.View;

import nl.cyrator.logic.screens.main.receivers.LogoutReceiver;

public class SidepanelLogoutClickListener implements View.OnClickListener {
    private final LogoutReceiver receiver;

    public SidepanelLogoutClickListener(LogoutReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        receiver.logout();
    }
}
