/*
 * Builds a searchable list view: it shows the hint and noItems text, fills the view with all items
 * and wires a search receiver. A refresh receiver is added only when refreshable is set. Both
 * receivers hold the same items collection, so contents replaced by a refresh are what later
 * searches filter.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.blocks.clickable.ClickableTouchReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class SearchableListBlock implements ContentBlock {
    private final boolean refreshable;
    /**
     * Used only when refreshable is true, and then only by the refresh receiver.
     */
    private final String url;
    private final String hint;
    private final SearchableListItemCollection items;
    private final String noItems;

    private transient SearchableListView view;

    public SearchableListBlock(boolean refreshable, String url, String hint, SearchableListItemCollection items, String noItems) {
        this.refreshable = refreshable;
        this.url = url;
        this.hint = hint;
        this.items = items;
        this.noItems = noItems;
    }

    @Override
    public String getType() {
        return "searchableList";
    }

    @Override
    public BlockView createContent(ViewFactoryFactory factory, BaseContext context) {
        // A second call returns the same view without registering the receivers again.
        if (view == null) {
            view = (SearchableListView) factory.createSearchableListFactory(context).createView();

            view.showSearchContent(hint, noItems);
            view.replaceItems(items);

            if (refreshable) {
                view.listenForRefresh(new SearchableListRefreshReceiver(url, items, view));
            }

            view.listenForSearch(new SearchableListSearchReceiver(items, view));
        }

        return view;
    }

    @Override
    public void destroyContent() {
        // Clearing the view lets the next createContent rebuild it; the loop also tears down every
        // item's nested blocks.
        view = null;
        for (SearchableListItem item: items) {
            item.destroyContent();
        }
    }

    @Override
    public void onContact(ClickableTouchReceiver.ContactType contactType) {}
}
