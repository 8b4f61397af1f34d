/*
 * Loads one page of feed items over HTTP GET and turns the JSON into feed items made of content
 * blocks. run sends fromId as from_id and reads the items array from the response object. For each
 * item it reads an id and a blocks array, and each block's type string picks the BlockFactory that
 * builds that block from its raw JSON. The finished collection, or null, goes to the callback on
 * whichever thread runs run.
 */
package nl.cyrator.logic.pages.blocks.feed.api;

import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.api.ApiCallFailedException;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.feed.FeedItem;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one page of feed items on its own thread and always calls back, with null when the
 * request or the parsing fails.
 */
public class FeedApiCall extends Thread {
    /**
     * Shared by every block parsed in this call, it maps a block's type string to the BlockFactory
     * that builds it.
     */
    private final BlockFactoryFactory factory = new BlockFactoryFactory();

    private final String url;
    /**
     * Sent as the from_id query parameter, so the server decides which page is returned from this
     * value.
     */
    private final int fromId;

    private final FeedApiCallback callback;

    public FeedApiCall(String url, int fromId, FeedApiCallback callback) {
        this.url = url;
        this.fromId = fromId;
        this.callback = callback;
    }

    @Override
    public void run() {
        ApiParameters get = new ApiParameters();
        get.put("from_id", fromId);
        ApiCall apiCall = new GetApiCall(this.url, get);

        // Stays null when the request fails or the response is malformed, so the callback can
        // keep the shouts it has.
        FeedItemCollection items = null;
        try {
            ApiResult result = apiCall.call();
            JSONObject json = new JSONObject(result.getContent());
            JSONArray rawItems = json.getJSONArray("items");

            // Assigned only after every item and block has parsed, so a JSONException part way
            // through drops the whole page instead of delivering some of its items.
            items = this.createItems(rawItems);
        } catch (ApiCallFailedException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When the call was started with start(), this runs on the worker thread and not on the
        // caller's.
        this.callback.process(items);
    }

    private FeedItemCollection createItems(JSONArray rawItems) throws JSONException {
        // Sized from the JSON length, so the collection keeps the server's order, and an empty
        // items array gives an empty collection rather than null.
        final FeedItem[] items = new FeedItem[rawItems.length()];

        for (int i = 0; i < rawItems.length(); i++) {
            JSONObject rawItem = rawItems.getJSONObject(i);

            items[i] = new FeedItem(
                    rawItem.getInt("id"),
                    this.createBlocks(rawItem.getJSONArray("blocks"))
            );
        }

        return new FeedItemCollection(items);
    }

    private BlockCollection createBlocks(JSONArray rawBlocks) throws JSONException {
        final ContentBlock[] blocks = new ContentBlock[rawBlocks.length()];

        for (int i = 0; i < rawBlocks.length(); i++) {
            JSONObject rawBlock = rawBlocks.getJSONObject(i);
            // The factory is looked up for each block, so one item can mix block types, and a
            // block with no type key throws JSONException and fails the page.
            BlockFactory blockFactory = this.factory.create(
                    rawBlock.getString("type")
            );

            blocks[i] = blockFactory.create(rawBlock);
        }

        return new BlockCollection(blocks);
    }
}
