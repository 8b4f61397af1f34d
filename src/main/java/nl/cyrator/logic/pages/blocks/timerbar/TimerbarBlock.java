/*
 * Holds a time span in epoch seconds and, on first render, builds a timer bar view that shows the
 * start and end as HH:mm clock times in the fixed GMT+1 zone, plus the fraction of the span
 * already past. The view is cached until destroyContent clears it, so the fraction is computed
 * once per built view and does not update over time. Touch contact is ignored.
 */
package nl.cyrator.logic.pages.blocks.timerbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class TimerbarBlock implements ContentBlock {
    private final long start;
    private final long end;
    private transient TimerbarView view;

    public TimerbarBlock(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public BlockView createContent(ViewFactoryFactory viewFactoryFactory, BaseContext context) {
        // Only the first call after construction or after destroyContent builds a view; later
        // calls return the same instance unchanged.
        if (view == null) {
            view = (TimerbarView) viewFactoryFactory.createTimerbarFactory().createView();
            view.showTimes(getStartTime(), getEndTime());
            view.showFraction(getPastFraction());
        }
        return view;
    }

    @Override
    public void destroyContent() {
        view = null;
    }

    @Override
    public String getType() {
        return "timerbar";
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType type) {

    }

    private String getStartTime() {
        // The seconds are scaled to milliseconds for Date, and the fixed zone makes the text the
        // same whatever the device zone.
        Date start = new Date(this.start * 1000);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+1"));
        return format.format(start);
    }

    private String getEndTime() {
        Date end = new Date(this.end * 1000);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+1"));
        return format.format(end);
    }

    private float getPastFraction() {
        long now = System.currentTimeMillis() / 1000;

        // Clamped to 0 before start and 1 after end; for example start 1000, end 2000 and now 1500
        // give 500 / 1000 = 0.5.
        return now < this.start ? 0 : (now > this.end ? 1 : (float) (now - this.start) / (this.end - this.start));
    }
}
