/*
 * Returns a new UnknownBlock for any JSON input, ignoring its contents.
 */
package nl.cyrator.logic.pages.blocks.unknown;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class UnknownBlockFactory implements BlockFactory {
    @Override
    public UnknownBlock create(JSONObject object) throws JSONException {
        return new UnknownBlock();
    }
}
