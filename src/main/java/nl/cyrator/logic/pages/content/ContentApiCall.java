/*
 * Background thread that fetches a page's blocks from a URL with a parameterless GET call. It
 * turns each element of the response's blocks array into a ContentBlock, using the factory chosen
 * by that element's type, and passes the collection to the callback. The callback runs on this
 * worker thread, not on the thread that started it.
 */
package nl.cyrator.logic.pages.content;

import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.api.ApiCallFailedException;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentApiCall extends Thread {
    private final BlockFactoryFactory factory = new BlockFactoryFactory();
    private final String url;
    private final ContentCallback callback;

    public ContentApiCall(String url, ContentCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        ApiCall call = new GetApiCall(url, new ApiParameters());

        // If the request or the top-level parse fails, the callback gets an empty collection. A
        // failure partway through the loop leaves the remaining slots null.
        ContentBlock[] blocks = new ContentBlock[0];
        try {
            JSONObject result = new JSONObject(call.call().getContent());
            JSONArray items = result.getJSONArray("blocks");
            blocks = new ContentBlock[items.length()];
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                BlockFactory factory = this.factory.create(item.getString("type"));
                blocks[i] = factory.create(item);
            }
        } catch (ApiCallFailedException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached on success and on failure alike, so the callback is always called once per run.
        callback.process(new BlockCollection(blocks));
    }
}
