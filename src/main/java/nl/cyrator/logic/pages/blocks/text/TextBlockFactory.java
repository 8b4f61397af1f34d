/*
 * Builds a TextBlock from the required "content" string inside the raw block's "options".
 */
package nl.cyrator.logic.pages.blocks.text;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class TextBlockFactory implements BlockFactory {

    @Override
    public TextBlock create(JSONObject rawBlock) throws JSONException {
        JSONObject rawOptions = rawBlock.getJSONObject("options");
        return new TextBlock(rawOptions.getString("content"));
    }
}
