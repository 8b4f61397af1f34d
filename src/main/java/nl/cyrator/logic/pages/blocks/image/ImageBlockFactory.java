/*
 * Builds an ImageBlock from a raw JSON block, reading the url string from its options object, and
 * throws JSONException when either key is missing.
 */
package nl.cyrator.logic.pages.blocks.image;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageBlockFactory implements BlockFactory {
    @Override
    public ImageBlock create(JSONObject rawBlock) throws JSONException {
        JSONObject rawOptions = rawBlock.getJSONObject("options");
        return new ImageBlock(
                rawOptions.getString("url")
        );
    }
}
