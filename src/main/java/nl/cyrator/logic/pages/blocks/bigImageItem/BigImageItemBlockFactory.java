/*
 * Builds a BigImageItemBlock from the options object of a raw JSON block.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BigImageItemBlockFactory implements BlockFactory {

    @Override
    public BigImageItemBlock create(JSONObject rawBlock) throws JSONException {
        // Values are read in the constructor's order, image then title then subtitle; a missing
        // key throws JSONException.
        JSONObject rawOptions = rawBlock.getJSONObject("options");
        return new BigImageItemBlock(
            rawOptions.getString("image"),
            rawOptions.getString("title"),
            rawOptions.getString("subtitle")
        );
    }

}
