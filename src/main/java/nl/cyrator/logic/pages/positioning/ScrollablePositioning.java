/*
 * Positioning that always reports SCROLLABLE, for blocks that scroll with the page.
 */
package nl.cyrator.logic.pages.positioning;

public class ScrollablePositioning implements Positioning {
    @Override
    public Position getPosition() {
        return Position.SCROLLABLE;
    }
}
