/*
 * Fallback block that renders whatever the unknown-type view factory produces and otherwise does
 * nothing. It keeps no state, so destroying it and touching it have no effect.
 */
package nl.cyrator.logic.pages.blocks.unknown;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class UnknownBlock implements ContentBlock {
    @Override
    public BlockView createContent(ViewFactoryFactory viewFactoryFactory, BaseContext context) {
        // No view is cached here, so each call asks the factory for a new view.
        return viewFactoryFactory.createUnknownFactory().createView();
    }

    @Override
    public void destroyContent() {

    }

    @Override
    public String getType() {
        return "unknown";
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType type) {

    }
}
