/*
 * A header block showing a title, a subtitle and how long ago a Unix-seconds timestamp was, as a
 * Dutch phrase. createContent builds the view once, shows the text and the current relative time,
 * and starts a Timer. The timer runs ShoutHeaderRelativeAtTask at once and then every 30 seconds
 * to refresh that time. destroyContent drops the view and cancels the timer, so a later
 * createContent builds a new view and a new timer.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class ShoutHeaderBlock implements ContentBlock {
    /**
     * Transient, so Java serialization keeps only title, subtitle and at, and not the timer or the
     * view.
     */
    private transient Timer timer;
    private transient ShoutHeaderView view;

    private final String title;
    private final String subtitle;
    /**
     * Moment of the shout in Unix seconds, compared against the current time in getRelativeAt.
     */
    private final int at;

    public ShoutHeaderBlock(
            String title,
            String subtitle,
            int at
    ) {
        this.title = title;
        this.subtitle = subtitle;
        this.at = at;
    }

    @Override
    public BlockView createContent(
            ViewFactoryFactory factory,
            BaseContext context
    ) {
        // Reusing the existing view keeps repeated calls from starting a second timer.
        if (view == null) {
            view = (ShoutHeaderView) factory.createShoutHeaderFactory().createView();
            view.showContent(title, subtitle);
            view.showAt(getRelativeAt());

            timer = new Timer();
            // A delay of 0 runs the task at once on the Timer's own thread, repeating the text
            // just set. After that it runs every 30000 ms.
            timer.scheduleAtFixedRate(
                    new ShoutHeaderRelativeAtTask(view, this),
                    0,
                    30000
            );
        }
        return view;
    }

    @Override
    public void destroyContent() {
        view = null;

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public String getType() {
        return TYPE;
    }

    public String getRelativeAt() {
        final String relativeAt;

        // Current Unix time in seconds
        long now = System.currentTimeMillis() / 1000;

        // d is the age in seconds, and each band surrounds the phrase's value. For example, d =
        // 300 falls in 210–449 and reads as five minutes. A timestamp in the future gives a
        // negative d, which lands in the first band.
        final long d = now - at;
        if (d < 30) {
            relativeAt = "een paar seconden geleden";
        } else if (d < 90) {
            relativeAt = "een minuut geleden";
        } else if (d < 210) {
            relativeAt = "twee minuten geleden";
        } else if (d < 450) {
            relativeAt = "vijf minuten geleden";
        } else if (d < 750) {
            relativeAt = "tien minuten geleden";
        } else if (d < 1350) {
            relativeAt = "een kwartier geleden";
        } else if (d < 2700) {
            relativeAt = "een half uur geleden";
        } else if (d < 5400) {
            relativeAt = "een uur geleden";
        } else if (d < 9000) {
            relativeAt = "twee uur geleden";
        } else if (d < 16200) {
            relativeAt = "drie uur geleden";
        } else if (d < 32400) {
            relativeAt = "zes uur geleden";
        } else if (d < 64800) {
            relativeAt = "twaalf uur geleden";
        } else if (d < 172800) {
            relativeAt = "een dag geleden";
        } else {
            // From two days on, an absolute date with hours 00-23.
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "dd-MM-yyyy HH:mm"
            );
            sdf.setTimeZone(TimeZone.getTimeZone(
                    "Europe/Amsterdam"
            ));
            // Multiplying by 1000L widens to long before the multiplication, so the int seconds
            // can't overflow.
            relativeAt = sdf.format(new Date(at * 1000L));
        }

        return relativeAt;
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType type) {
    }

    private static final String TYPE = "shoutHeader";
}
