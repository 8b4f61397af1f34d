/*
 * View contract: title and subtitle are set once, and the relative time is updated repeatedly.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface ShoutHeaderView extends BlockView {

    void showContent(
            String title,
            String subtitle
    );

    void showAt(String at);
}
