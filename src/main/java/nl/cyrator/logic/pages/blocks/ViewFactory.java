/*
 * Makes the UI-side BlockView for a block, without arguments.
 */
package nl.cyrator.logic.pages.blocks;

public interface ViewFactory
{
    BlockView createView();
}
