/*
 * Decides a delayed block's positioning lazily. Each getPosition call asks the factory for the
 * positioning of the block's current expected type, so the result follows that type rather than
 * one fixed at construction.
 */
package nl.cyrator.logic.pages.positioning;

import nl.cyrator.logic.pages.blocks.delayed.DelayedBlock;

public class DelayedPositioning implements Positioning {
    private final PositioningFactory factory;
    private final DelayedBlock block;

    public DelayedPositioning(PositioningFactory factory, DelayedBlock block) {
        this.factory = factory;
        this.block = block;
    }

    @Override
    public Position getPosition() {
        return factory.createByAlias(block.getExpectedType()).getPosition();
    }
}
