/*
 * Builds a TimedBlock from a raw block's "options", reading the long values "start" and "end" and
 * a nested "blocks" array. Each nested entry is parsed by the factory that the shared
 * BlockFactoryFactory returns for its "type". That lets timed blocks contain any registered block
 * type, including other timed blocks.
 */
package nl.cyrator.logic.pages.blocks.timed;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimedBlockFactory
        implements
        BlockFactory {
    /**
     * Supplied by the caller, so nested blocks are parsed with the same type-to-factory mapping.
     */
    private final BlockFactoryFactory factory;

    public TimedBlockFactory(BlockFactoryFactory factory) {
        this.factory = factory;
    }

    @Override
    public TimedBlock create(JSONObject rawBlock) throws JSONException {
        JSONObject rawOptions = rawBlock.getJSONObject("options");
        return new TimedBlock(
                rawOptions.getLong("start"),
                rawOptions.getLong("end"),
                createBlocks(rawOptions.getJSONArray("blocks"))
        );
    }

    /**
     * Keeps the nested blocks in array order. Any entry without a "type", or with invalid options,
     * makes the whole TimedBlock fail with JSONException.
     */
    private BlockCollection createBlocks(JSONArray rawBlocks) throws JSONException {
        ContentBlock[] blocks = new ContentBlock[rawBlocks.length()];
        for (int i = 0; i < rawBlocks.length(); i++) {
            JSONObject rawBlock = rawBlocks.getJSONObject(i);
            BlockFactory blockFactory = factory.create(rawBlock.getString(
                    "type"
            ));
            blocks[i] = blockFactory.create(rawBlock);
        }
        return new BlockCollection(blocks);
    }
}
