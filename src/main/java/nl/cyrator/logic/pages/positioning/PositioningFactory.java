/*
 * Chooses how a block is laid out from its type string: searchableList, feed and floorplan get
 * fixed positioning, and every other alias scrolls.
 */
package nl.cyrator.logic.pages.positioning;

import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.delayed.DelayedBlock;

public class PositioningFactory {
    public Positioning createByBlock(ContentBlock block) {
        // Delayed blocks get a DelayedPositioning, so their choice is made at getPosition time
        // from the expected type, not from "delayed".
        return block.getType().equals("delayed") ? new DelayedPositioning(this, (DelayedBlock) block) : createByAlias(block.getType());
    }

    public Positioning createByAlias(String blockType) {
        switch (blockType) {
            case "searchableList":
            case "feed":
            case "floorplan":
                return new FixedPositioning();
            default:
                return new ScrollablePositioning();
        }
    }
}
