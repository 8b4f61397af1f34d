/*
 * View contract for a block that shows a single string.
 */
package nl.cyrator.logic.pages.blocks.text;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface TextView extends BlockView {
    void showContent(String content);
}
