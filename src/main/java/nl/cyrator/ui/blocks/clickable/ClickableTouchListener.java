/*
 * Translates raw touch actions on a view into DOWN, UP and CANCEL contact types for a
 * ClickableTouchReceiver. Other actions, such as ACTION_MOVE, reach no receiver at all.
 */
package nl.cyrator.ui.blocks.clickable;

import android.view.MotionEvent;
import android.view.View;

import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;

public class ClickableTouchListener implements View.OnTouchListener {
    private final ClickableTouchReceiver receiver;

    public ClickableTouchListener(ClickableTouchReceiver receiver) {
        this.receiver = receiver;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                receiver.onTouch(ClickableTouchReceiver.ContactType.DOWN);
                break;
            case MotionEvent.ACTION_UP:
                receiver.onTouch(ClickableTouchReceiver.ContactType.UP);
                break;
            case MotionEvent.ACTION_CANCEL:
                receiver.onTouch(ClickableTouchReceiver.ContactType.CANCEL);
                break;
        }

        // Returning true consumes every event, including ignored ones. Without it, the view would
        // not receive the UP or CANCEL that follows a DOWN.
        return true;
    }

}
