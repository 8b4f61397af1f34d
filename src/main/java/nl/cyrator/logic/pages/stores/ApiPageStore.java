/*
 * Loads all pages from the pages API and indexes them by alias. retrieve runs PagesApiCall on a
 * one-thread executor and blocks on its Future, so the call is synchronous for the caller.
 * PageFactory then turns each element of the JSON pages array into a page.
 */
package nl.cyrator.logic.pages.stores;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import nl.cyrator.logic.pages.PageCollection;
import nl.cyrator.logic.pages.PageFactory;
import nl.cyrator.logic.pages.PagesApiCall;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiPageStore implements PageStore {
    private final PageFactory factory;

    public ApiPageStore() {
        this.factory = new PageFactory();
    }

    @Override
    public PageCollection retrieve() {
        ExecutorService service = Executors.newSingleThreadExecutor();
        Future<String> future = service.submit(new PagesApiCall());
        // The one task still runs; the thread then ends.
        service.shutdown();
        PageCollection items = new PageCollection();
        try {
            // Any failure is logged and the pages gathered so far are returned, so callers get a
            // partial or empty collection instead of an exception.
            String rawResult = future.get();
            JSONArray resultItems = new JSONObject(rawResult).getJSONArray("pages");
            for (int i = 0; i < resultItems.length(); i++) {
                JSONObject resultItem = resultItems.getJSONObject(i);
                items.put(resultItem.getString("alias"), this.factory.create(resultItem));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that catching InterruptedException cleared.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return items;
    }

}
