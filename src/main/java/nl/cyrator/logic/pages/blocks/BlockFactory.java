package nl.cyrator.logic.pages.blocks;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one block from its raw JSON, including "type" and "options".
 */
public interface BlockFactory
{
    ContentBlock create(JSONObject rawBlock) throws JSONException;
}
