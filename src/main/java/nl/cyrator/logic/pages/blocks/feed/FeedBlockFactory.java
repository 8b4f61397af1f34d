/*
 * Builds a FeedBlock from a JSON block's "options" object, using its "url" string and "statics"
 * array. Each static entry is built by the factory that the shared BlockFactoryFactory returns for
 * the entry's "type", then wrapped on its own in a FeedItem with id -1.
 */
package nl.cyrator.logic.pages.blocks.feed;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBlockFactory implements BlockFactory {
	private final BlockFactoryFactory factory;

	public FeedBlockFactory(BlockFactoryFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public FeedBlock create(JSONObject rawBlock) throws JSONException {
		JSONObject rawOptions = rawBlock.getJSONObject("options");
		
		return new FeedBlock(
				rawOptions.getString("url"),
				this.createBlocks(rawOptions.getJSONArray("statics")));
	}
	
	private FeedItemCollection createBlocks(JSONArray rawBlocks) throws JSONException {
		FeedItem[] items = new FeedItem[rawBlocks.length()];
		
		for(int i=0; i<rawBlocks.length(); i++) {
			JSONObject rawBlock = rawBlocks.getJSONObject(i);
			BlockFactory blockFactory = factory.create(rawBlock.getString("type"));
			ContentBlock[] blocks = new ContentBlock[] { blockFactory.create(rawBlock) };
			// Every static gets id -1 and exactly one block.
			items[i] = new FeedItem(-1, new BlockCollection(blocks));
		}
		
		return new FeedItemCollection(items);
	}
}
