/*
 * Parses a searchable-list JSON block into a SearchableListBlock. Its options must supply
 * refreshable, url, hint, items and noItems. Each item gets an index value, a list of match
 * values, and nested blocks built by the factory its type string selects.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchableListBlockFactory implements BlockFactory {
    private final BlockFactoryFactory factory;

    public SearchableListBlockFactory(BlockFactoryFactory factory) {
        this.factory = factory;
    }

    @Override
    public SearchableListBlock create(JSONObject rawBlock) throws JSONException {
        JSONObject rawOptions = rawBlock.getJSONObject("options");

        return new SearchableListBlock(
                rawOptions.getBoolean("refreshable"),
                rawOptions.getString("url"),
                rawOptions.getString("hint"),
                createItems(rawOptions.getJSONArray("items")),
                rawOptions.getString("noItems")
        );
    }

    private SearchableListItemCollection createItems(JSONArray rawItems) throws JSONException {
        SearchableListItem[] items = new SearchableListItem[rawItems.length()];

        for (int i = 0; i < rawItems.length(); i++) {
            JSONObject rawItem = rawItems.getJSONObject(i);
            String indexValue;
            List<String> values;

            // Without indexValue, the first character of value is used, so value "Apple" is
            // indexed under "A". An empty value string makes charAt throw
            // StringIndexOutOfBoundsException.
            if (rawItem.has("indexValue")) {
                indexValue = rawItem.getString("indexValue");
            } else {
                indexValue = String.valueOf(rawItem.getString("value").charAt(0));
            }

            // When values is present it is used for matching instead of value. Otherwise value
            // becomes the single match string, so an item needs value unless it has both
            // indexValue and values.
            if (rawItem.has("values")) {
                values = createValues(rawItem.getJSONArray("values"));
            } else {
                values = new ArrayList<>();
                values.add(rawItem.getString("value"));
            }

            items[i] = new SearchableListItem(indexValue, values, createBlocks(rawItem.getJSONArray("blocks")));
        }

        return new SearchableListItemCollection(items);
    }

    /**
     * Copies the strings in array order. An empty array gives an empty list, and an item with no
     * values never matches a search.
     */
    private List<String> createValues(JSONArray rawValues) throws JSONException {
        List<String> values = new ArrayList<>();

        for (int i = 0; i < rawValues.length(); i++) {
            values.add(rawValues.getString(i));
        }

        return values;
    }

    private BlockCollection createBlocks(JSONArray rawBlocks) throws JSONException {
        ContentBlock[] blocks = new ContentBlock[rawBlocks.length()];

        for (int i = 0; i < rawBlocks.length(); i++) {
            JSONObject rawBlock = rawBlocks.getJSONObject(i);

            // The nested block's full JSON, type included, is passed to the chosen factory.
            BlockFactory blockFactory = factory.create(rawBlock.getString("type"));

            blocks[i] = blockFactory.create(rawBlock);
        }

        return new BlockCollection(blocks);
    }
}
