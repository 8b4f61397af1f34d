/*
 * View contract for a header that shows a title and a subtitle together.
 */
package nl.cyrator.logic.pages.blocks.specialHeader;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface SpecialHeaderView extends BlockView {
    void showContent(
            String title,
            String subtitle
    );
}
