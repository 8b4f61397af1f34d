/*
 * Positioning that always reports FIXED, for blocks needing a fixed page.
 */
package nl.cyrator.logic.pages.positioning;

public class FixedPositioning implements Positioning {
    @Override
    public Position getPosition() {
        return Position.FIXED;
    }
}
