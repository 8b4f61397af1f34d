/*
 * Builds a Page from a JSON object with "alias", "title" and "blocks" keys. Each block object
 * becomes a ContentBlock, built by the BlockFactory chosen from its "type" string. A missing key
 * or a value of the wrong type reaches the caller as a JSONException.
 */
package nl.cyrator.logic.pages;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageFactory
{
    private final BlockFactoryFactory factory = new BlockFactoryFactory();

    public Page create(JSONObject rawPage) throws JSONException
    {
        return new Page(
                rawPage.getString("alias"),
                rawPage.getString("title"),
                createBlocks(rawPage)
        );
    }

    private BlockCollection createBlocks(JSONObject rawPage) throws JSONException
    {
        JSONArray rawBlocks = rawPage.getJSONArray("blocks");
        ContentBlock[] blocks = new ContentBlock[rawBlocks.length()];
        for (int i = 0; i < rawBlocks.length(); i++)
        {
            JSONObject rawBlock = rawBlocks.getJSONObject(i);
            // An unrecognized type still gets a factory, the unknown-block one, so it does not
            // fail at this step.
            BlockFactory blockFactory = factory.create(rawBlock.getString("type"));
            blocks[i] = blockFactory.create(rawBlock);
        }
        return new BlockCollection(blocks);
    }
}
