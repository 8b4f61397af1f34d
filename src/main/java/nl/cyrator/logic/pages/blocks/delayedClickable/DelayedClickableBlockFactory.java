/*
 * Turns a JSON block into a DelayedClickableBlock; its "options" object holds alias, title, url,
 * expectedType and a "blocks" array. Each array entry is built by the factory that the shared
 * BlockFactoryFactory returns for that entry's "type", so nested blocks can be of any type that
 * factory knows, this one included.
 */
package nl.cyrator.logic.pages.blocks.delayedClickable;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DelayedClickableBlockFactory implements BlockFactory {
	private final BlockFactoryFactory factory;

	public DelayedClickableBlockFactory(BlockFactoryFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public DelayedClickableBlock create(JSONObject rawBlock) throws JSONException {
		// A missing key makes the org.json getters throw JSONException, which reaches the caller.
		JSONObject rawOptions = rawBlock.getJSONObject("options");
		
		return new DelayedClickableBlock(
				rawOptions.getString("alias"),
				rawOptions.getString("title"),
				rawOptions.getString("url"),
				rawOptions.getString("expectedType"),
				this.createBlocks(rawOptions.getJSONArray("blocks")));
	}
	
	private BlockCollection createBlocks(JSONArray rawBlocks) throws JSONException {
		// Children keep the array's order, and an empty array gives an empty collection.
		ContentBlock[] blocks = new ContentBlock[rawBlocks.length()];
		
		for(int i=0; i<rawBlocks.length(); i++) {
			JSONObject rawBlock = rawBlocks.getJSONObject(i);
			BlockFactory blockFactory = factory.create(rawBlock.getString("type"));
			blocks[i] = blockFactory.create(rawBlock);
		}
		
		return new BlockCollection(blocks);
	}
}
