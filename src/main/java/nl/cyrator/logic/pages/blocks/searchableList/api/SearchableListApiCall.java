/*
 * Fetches a searchable list over HTTP on its own thread, turns the item array of the response's
 * first block into a SearchableListItemCollection, and hands that to the callback. run issues a
 * GET with empty parameters and reads the path blocks[0].options.items. It passes that array to
 * createItems, which uses createValues for string lists and createBlocks for nested content
 * blocks. createBlocks builds each block through the BlockFactoryFactory held in a field. The
 * callback gets null when the call fails or a JSON lookup throws.
 */
package nl.cyrator.logic.pages.blocks.searchableList.api;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.api.ApiCallFailedException;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItem;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchableListApiCall extends Thread {
    /**
     * Maps a block's "type" string to the factory that parses blocks of that type.
     */
    private final BlockFactoryFactory factory = new BlockFactoryFactory();

    private final String url;
    private final SearchableListApiCallback callback;

    public SearchableListApiCall(
            String url,
            SearchableListApiCallback callback
    ) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        ApiCall apiCall = new GetApiCall(url, new ApiParameters());
        // Stays null when the call fails or the response is malformed, so the callback can keep
        // the items it has.
        SearchableListItemCollection items = null;
        try {
            // The response must be a JSON object whose "blocks" array has at least one object.
            // Only the first block's options.items is read, and any later blocks are ignored. An
            // empty "blocks" array makes getJSONObject(0) throw JSONException, so the callback
            // receives null.
            JSONArray rawItems = new JSONObject(apiCall.call().getContent())
                    .getJSONArray("blocks").getJSONObject(0)
                    .getJSONObject("options").getJSONArray("items");
            items = createItems(rawItems);
        } catch (ApiCallFailedException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached on success and, with null, on both caught failures alike.
        callback.process(items);
    }

    /**
     * Builds one item per array entry, keeping the array's order. A missing "indexValue" falls
     * back to the first character of "value", so "value": "Zwolle" gives the index "Z". A missing
     * "values" falls back to a one-element list holding "value". "blocks" is required on every
     * item, and one bad item makes the whole list fail.
     */
    private SearchableListItemCollection createItems(JSONArray rawItems) throws JSONException {
        SearchableListItem[] items = new SearchableListItem[rawItems.length()];
        for (int i = 0; i < rawItems.length(); i++) {
            JSONObject rawItem = rawItems.getJSONObject(i);

            String indexValue;
            if(rawItem.has("indexValue")) {
                indexValue = rawItem.getString("indexValue");
            } else {
                indexValue = String.valueOf(rawItem.getString("value").charAt(0));
            }

            List<String> values;
            if(rawItem.has("values")) {
                values = createValues(rawItem.getJSONArray("values"));
            } else {
                values = new ArrayList<String>();
                values.add(rawItem.getString("value"));
            }

            items[i] = new SearchableListItem(
                    indexValue,
                    values,
                    createBlocks(rawItem.getJSONArray("blocks"))
            );
        }
        return new SearchableListItemCollection(items);
    }

    /**
     * Copies the array's entries into a new list in index order.
     */
    private List<String> createValues(JSONArray rawValues) throws JSONException {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < rawValues.length(); i++) {
            values.add(rawValues.getString(i));
        }
        return values;
    }

    /**
     * Each raw block's "type" picks a factory, and that factory then parses the whole raw block.
     * The resulting blocks keep the array's order.
     */
    private BlockCollection createBlocks(JSONArray rawBlocks) throws JSONException {
        ContentBlock[] blocks = new ContentBlock[rawBlocks.length()];
        for (int i = 0; i < rawBlocks.length(); i++) {
            JSONObject rawBlock = rawBlocks.getJSONObject(i);
            BlockFactory blockFactory = factory.create(rawBlock.getString("type"));
            blocks[i] = blockFactory.create(rawBlock);
        }
        return new BlockCollection(blocks);
    }
}
