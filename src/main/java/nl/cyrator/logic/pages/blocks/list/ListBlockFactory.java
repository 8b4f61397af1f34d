/*
 * Turns a JSON block of type list into a ListBlock. It reads options.items and builds one
 * ListBlockItem per entry from that entry's blocks array. Each nested block goes to the factory
 * chosen by its type string, so a list can hold any block kind the registry knows.
 */
package nl.cyrator.logic.pages.blocks.list;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListBlockFactory implements BlockFactory {
    private final BlockFactoryFactory factory;

    public ListBlockFactory(BlockFactoryFactory factory) {
        this.factory = factory;
    }

    @Override
    public ListBlock create(JSONObject rawBlock) throws JSONException {
        JSONObject rawOptions = rawBlock.getJSONObject("options");

        return new ListBlock(createItems(rawOptions.getJSONArray("items")));
    }

    private ListBlockItemCollection createItems(JSONArray rawItems) throws JSONException {
        ListBlockItem[] items = new ListBlockItem[rawItems.length()];

        for (int i = 0; i < rawItems.length(); i++) {
            JSONObject rawItem = rawItems.getJSONObject(i);

            items[i] = new ListBlockItem(createBlocks(rawItem.getJSONArray("blocks")));
        }

        return new ListBlockItemCollection(items);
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
