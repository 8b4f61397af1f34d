/*
 * Builds a ListTitleBlock from options.title; a missing options object or title key makes org.json
 * throw JSONException.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ListTitleBlockFactory implements BlockFactory {
    @Override
    public ListTitleBlock create(JSONObject rawBlock) throws JSONException {
        JSONObject rawOptions = rawBlock.getJSONObject("options");

        return new ListTitleBlock(rawOptions.getString("title"));
    }
}
