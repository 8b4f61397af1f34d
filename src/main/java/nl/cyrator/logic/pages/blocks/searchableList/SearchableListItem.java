/*
 * One searchable entry: an index value that groups entries, the strings a search is tested
 * against, and nested blocks rendered as the entry's views.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class SearchableListItem implements Serializable {
    private final String indexValue;
    private final List<String> values;
    private final BlockCollection blocks;

    public SearchableListItem(String indexValue, List<String> values, BlockCollection blocks) {
        this.indexValue = indexValue;
        this.values = values;
        this.blocks = blocks;
    }

    public String getIndexValue() {
        return indexValue;
    }

    /**
     * For example, values ["Amsterdam"] match "DAM" and "ster" but not "rotterdam". An empty
     * search matches every entry with at least one value, since any string contains "".
     * Lower-casing uses the default locale.
     */
    public boolean matches(String searchValue) {
        for (String value: values) {
            // Case-insensitive substring match; a "*" value matches every search
            if (value.toLowerCase().contains(searchValue.toLowerCase()) || value.equals("*")) {
                return true;
            }
        }

        return false;
    }

    public BlockViewCollection createContent(ViewFactoryFactory factory, BaseContext context) {
        // One view per block, in iteration order; each block decides whether to reuse a cached
        // view.
        ArrayList<BlockView> views = new ArrayList<>();

        for (ContentBlock block: blocks) {
            views.add(block.createContent(factory, context));
        }

        return new BlockViewCollection(views.toArray(new BlockView[views.size()]));
    }

    public void destroyContent() {
        for (ContentBlock block: blocks) {
            block.destroyContent();
        }
    }
}
