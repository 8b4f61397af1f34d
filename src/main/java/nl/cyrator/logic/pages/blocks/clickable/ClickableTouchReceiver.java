/*
 * Relays touch events from a clickable view to its child blocks and opens the linked page when the
 * touch ends with UP.
 */
package nl.cyrator.logic.pages.blocks.clickable;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;

public class ClickableTouchReceiver {

    public enum ContactType {
        CANCEL,
        DOWN,
        UP
    }

    private final ClickableView view;
    private final Page page;
    private final BlockCollection blocks;

    public ClickableTouchReceiver(ClickableView view, Page page, BlockCollection blocks) {
        this.view = view;
        this.page = page;
        this.blocks = blocks;
    }

    /**
     * Children are notified before the page opens, so a highlight is cleared on UP first; CANCEL
     * and DOWN only reach the children.
     */
    public void onTouch(ContactType type) {
        for (ContentBlock block : blocks) {
            block.onContact(type);
        }

        if (type == ContactType.UP) {
            view.openPage(page);
        }
    }

}
