package nl.cyrator.logic.pages.positioning;

/**
 * Whether a block needs a fixed page or can scroll with it.
 */
public interface Positioning {
    enum Position {
        FIXED,
        SCROLLABLE
    }

    Position getPosition();
}
