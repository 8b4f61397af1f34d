/*
 * A ViewFactory whose createView returns a LinearLayout-based block view.
 */
package nl.cyrator.ui.blocks;

import nl.cyrator.logic.pages.blocks.ViewFactory;

public interface AndroidViewFactory extends ViewFactory {
    AndroidBlockView createView();
}
