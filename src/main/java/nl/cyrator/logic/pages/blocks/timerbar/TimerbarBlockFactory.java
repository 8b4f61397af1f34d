/*
 * Builds a TimerbarBlock from a JSON block whose options object holds start and end as epoch
 * seconds; a missing or non-numeric field throws JSONException.
 */
package nl.cyrator.logic.pages.blocks.timerbar;

import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONException;
import org.json.JSONObject;

public class TimerbarBlockFactory implements BlockFactory {
    @Override
    public ContentBlock create(JSONObject object) throws JSONException {
        JSONObject options = object.getJSONObject("options");

        return new TimerbarBlock(options.getLong("start"), options.getLong("end"));
    }
}
