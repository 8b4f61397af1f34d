/*
 * Builds a BackgroundBigImageTitleBlock from a raw JSON block by reading four strings from its
 * options object.
 */
package nl.cyrator.logic.pages.blocks.backgroundBigImageTitle;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundBigImageTitleBlockFactory implements BlockFactory {

    @Override
    public BackgroundBigImageTitleBlock create(JSONObject rawBlock) throws JSONException {
        // getJSONObject and getString throw JSONException when options or any of the four keys is
        // missing, so no block is built from partial data.
        JSONObject rawOptions = rawBlock.getJSONObject("options");
        return new BackgroundBigImageTitleBlock(
                rawOptions.getString("title"),
                rawOptions.getString("subtitle"),
                rawOptions.getString("image"),
                rawOptions.getString("background")
        );
    }

}
