/*
 * Builds a WrapperBlock from the JSON options.blocks array. Each element is handed to the factory
 * that the shared BlockFactoryFactory returns for that element's type string, so children are
 * built exactly as top-level blocks are.
 */
package nl.cyrator.logic.pages.blocks.wrapper;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WrapperBlockFactory implements BlockFactory {

    private final BlockFactoryFactory factory;

    public WrapperBlockFactory(BlockFactoryFactory factory) {
        this.factory = factory;
    }

    @Override
    public WrapperBlock create(JSONObject object) throws JSONException {
        JSONObject options = object.getJSONObject("options");

        return new WrapperBlock(createBlocks(options.getJSONArray("blocks")));
    }

    /**
     * Keeps the array order. One bad element throws JSONException and aborts the whole wrapper
     * instead of being skipped.
     */
    private BlockCollection createBlocks(JSONArray blocks) throws JSONException {
        ContentBlock[] collection = new ContentBlock[blocks.length()];
        for (int i = 0; i < blocks.length(); i++) {
            JSONObject block = blocks.getJSONObject(i);
            BlockFactory factory = this.factory.create(block.getString("type"));
            collection[i] = factory.create(block);
        }

        return new BlockCollection(collection);
    }
}
