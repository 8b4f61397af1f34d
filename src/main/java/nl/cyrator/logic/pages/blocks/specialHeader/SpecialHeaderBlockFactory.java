/*
 * Builds a SpecialHeaderBlock from the "options" object of a raw block. Both "title" and
 * "subtitle" are required, and a missing one throws JSONException.
 */
package nl.cyrator.logic.pages.blocks.specialHeader;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialHeaderBlockFactory
        implements BlockFactory {

    @Override
    public SpecialHeaderBlock create(JSONObject rawBlock) throws JSONException {
        JSONObject rawOptions = rawBlock.getJSONObject("options");
        return new SpecialHeaderBlock(
                rawOptions.getString("title"),
                rawOptions.getString("subtitle")
        );
    }
}
