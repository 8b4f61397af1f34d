/*
 * Builds a FloorplanBlock from a raw JSON block, reading the image string from its options object,
 * and throws JSONException when options or image is missing.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class FloorplanBlockFactory implements BlockFactory {
    @Override
    public FloorplanBlock create(JSONObject rawBlock) throws JSONException {
        JSONObject rawOptions = rawBlock.getJSONObject("options");
        return new FloorplanBlock(
                rawOptions.getString("image")
        );
    }
}
