/*
 * Handles a tap on a side panel entry: it closes the panel, fades out the page content and title,
 * and asks the receiver to move to the tapped position only after a delay.
 */
package nl.cyrator.ui.activities.main.sidepanel.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import nl.cyrator.logic.screens.main.receivers.SidepanelReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.MainActivity;

public class SidepanelItemClickListener implements AdapterView.OnItemClickListener {
    private final MainActivity activity;
    private final SidepanelReceiver receiver;

    public SidepanelItemClickListener(MainActivity activity, SidepanelReceiver receiver) {
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    public void onItemClick(AdapterView av, View v, final int position, long id) {
        activity.closeSidepanel();
        // Both fades last 100 ms, well inside the 350 ms delay below, so the old page is already
        // invisible when the move happens.
        activity.findViewById(R.id.page_content).animate().alpha(0).setDuration(100);
        activity.findViewById(R.id.page_title).animate().alpha(0).setDuration(100);

        // The Handler binds to the looper of the thread running onItemClick, the UI thread, so the
        // delayed move also runs there; position is final so the Runnable can capture it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                receiver.moveTo(position);
            }
        }, 350);
    }
}
