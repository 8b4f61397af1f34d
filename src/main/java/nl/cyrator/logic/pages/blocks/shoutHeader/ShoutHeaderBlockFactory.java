/*
 * Builds a ShoutHeaderBlock from a raw block's "options" object, reading title, subtitle and the
 * integer timestamp "at". Any missing key throws JSONException to the caller.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoutHeaderBlockFactory
        implements BlockFactory {
    @Override
    public ShoutHeaderBlock create(JSONObject rawBlock) throws JSONException {
        JSONObject rawOptions = rawBlock.getJSONObject("options");
        return new ShoutHeaderBlock(
                rawOptions.getString("title"),
                rawOptions.getString("subtitle"),
                rawOptions.getInt("at")
        );
    }
}
