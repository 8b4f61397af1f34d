/*
 * Builds an ExtensiveIconItemBlock from the five string fields of a JSON block's "options" object,
 * in constructor order; a missing field throws JSONException.
 */
package nl.cyrator.logic.pages.blocks.extensiveIconItem;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtensiveIconItemBlockFactory implements BlockFactory {
	@Override
	public ExtensiveIconItemBlock create(JSONObject rawBlock) throws JSONException {
		JSONObject rawOptions = rawBlock.getJSONObject("options");
		
		return new ExtensiveIconItemBlock(
				rawOptions.getString("icon"),
				rawOptions.getString("contactIcon"),
				rawOptions.getString("iconTitle"),
				rawOptions.getString("title"),
				rawOptions.getString("subtitle"));
	}
}
