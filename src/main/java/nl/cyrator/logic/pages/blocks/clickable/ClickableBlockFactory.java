/*
 * Builds a ClickableBlock from JSON, creating its child blocks recursively. Each child's type
 * string selects a BlockFactory from the shared BlockFactoryFactory, so the children may be of any
 * type that factory resolves.
 */
package nl.cyrator.logic.pages.blocks.clickable;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClickableBlockFactory implements BlockFactory {

    private final BlockFactoryFactory factory;

    public ClickableBlockFactory(BlockFactoryFactory factory) {
        this.factory = factory;
    }

    @Override
    public ClickableBlock create(JSONObject rawBlock) throws JSONException {
        JSONObject rawOptions = rawBlock.getJSONObject("options");
        return new ClickableBlock(
            rawOptions.getString("page"),
            this.createBlocks(rawOptions.getJSONArray("blocks"))
        );
    }

    /**
     * Fills an array sized to the JSON array so children keep their JSON order; a two-element
     * blocks array, for example, yields blocks[0] and blocks[1], each built by the factory named
     * in its type field. A JSONException from any child aborts the whole clickable block.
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
