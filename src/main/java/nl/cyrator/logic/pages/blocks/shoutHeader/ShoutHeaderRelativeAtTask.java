/*
 * A TimerTask that writes the block's current relative-time text into the view each time the timer
 * fires. It keeps its view until the timer is cancelled.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import java.util.TimerTask;

public class ShoutHeaderRelativeAtTask extends TimerTask {
    private final ShoutHeaderView view;
    private final ShoutHeaderBlock block;

    public ShoutHeaderRelativeAtTask(
            ShoutHeaderView view,
            ShoutHeaderBlock block
    ) {
        this.view = view;
        this.block = block;
    }

    @Override
    public void run() {
        view.showAt(block.getRelativeAt());
    }
}
