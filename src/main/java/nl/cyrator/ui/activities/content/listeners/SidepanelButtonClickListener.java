package nl.cyrator.ui.activities.content.listeners;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Listens for touch events on menu items and changes their background
 * colour while they are pressed and when they are released.
 */
public class SidepanelButtonClickListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only press, release and cancel change colour. Moves and other actions keep whatever colour
        // is showing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setBackgroundColor(Color.rgb(113, 166, 109));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setBackgroundColor(Color.rgb(74, 166, 67));
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
