/*
 * View contract that receives its title once, when ListTitleBlock builds it.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface ListTitleView extends BlockView {
    void showContent(String title);
}
