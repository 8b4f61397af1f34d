/*
 * Android view for a timer bar block that shows start and end time labels and a bar split into
 * filled and empty segments by layout weight.
 */
package nl.cyrator.ui.blocks.timerbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.timerbar.TimerbarView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidTimerbarView extends AndroidBlockView implements TimerbarView {
    public AndroidTimerbarView(Context context) {
        super(context);
    }

    public AndroidTimerbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidTimerbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void showTimes(String startTime, String endTime) {
        TextView start = (TextView) findViewById(R.id.start);
        start.setText(startTime);

        TextView end = (TextView) findViewById(R.id.end);
        end.setText(endTime);
    }

    @Override public void showFraction(float filled) {
        View timerFilled = findViewById(R.id.timer_filled);
        // Both segments get zero width with weights filled and 1-filled, so the parent
        // LinearLayout shares its space in that ratio: filled 0.25 gives a quarter filled and
        // three quarters empty, while filled 0 leaves the filled segment with no width.
        timerFilled.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, filled));
        View timerEmpty = findViewById(R.id.timer_empty);
        timerEmpty.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1-filled));
    }
}
