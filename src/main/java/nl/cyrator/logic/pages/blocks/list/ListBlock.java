/*
 * Builds one list view from its items, appending each item's block views in order with a separator
 * between neighbours, and caches that view until destroyContent clears it.
 */
package nl.cyrator.logic.pages.blocks.list;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class ListBlock implements ContentBlock {
    private final ListBlockItemCollection items;

    /**
     * Being transient, the view is not serialized, so a deserialized block starts with null here
     * and rebuilds the view on its next createContent.
     */
    private transient ListView view;

    public ListBlock(ListBlockItemCollection items) {
        this.items = items;
    }

    @Override
    public String getType() {
        return "list";
    }

    @Override
    public BlockView createContent(ViewFactoryFactory factory, BaseContext context) {
        if (view == null) {
            view = (ListView) factory.createListFactory().createView();

            for (int i = 0; i < items.size(); i++) {
                view.appendBlocks(items.get(i).createContent(factory, context));

                // Three items give item, separator, item, separator, item; no items give an empty
                // view.
                if (i < items.size() - 1) {
                    view.appendSeparator();
                }
            }
        }

        return view;
    }

    @Override
    public void destroyContent() {
        // After dropping the view, the teardown is passed on to every item's nested blocks.
        view = null;
        for (ListBlockItem item: items) {
            item.destroyContent();
        }
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType contactType) {}
}
