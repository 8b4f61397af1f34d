/*
 * Contract that every page block implements: build its view from a view factory source and a
 * context, react to touch contact, release the content it created, and report its type.
 */
package nl.cyrator.logic.pages.blocks;

import java.io.Serializable;

import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

/**
 * Block to display with actual content.
 *
 */
public interface ContentBlock extends Serializable
{
    BlockView createContent(ViewFactoryFactory factory, BaseContext context);

    void onContact(ClickableTouchReceiver.ContactType contactType);

    void destroyContent();

    String getType();
}
