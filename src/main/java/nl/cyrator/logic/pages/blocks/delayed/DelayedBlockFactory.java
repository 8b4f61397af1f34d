/*
 * Builds a DelayedBlock from a JSON block whose options hold expectedType and url; a missing key
 * makes getString throw JSONException.
 */
package nl.cyrator.logic.pages.blocks.delayed;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class DelayedBlockFactory implements BlockFactory {

    @Override
    public DelayedBlock create(JSONObject rawBlock) throws JSONException {
        JSONObject rawOptions = rawBlock.getJSONObject("options");
        return new DelayedBlock(
            rawOptions.getString("expectedType"),
            rawOptions.getString("url")
        );
    }

}
