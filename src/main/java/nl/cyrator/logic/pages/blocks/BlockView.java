package nl.cyrator.logic.pages.blocks;

/**
 * A block's view on the UI side.
 */
public interface BlockView
{
}
