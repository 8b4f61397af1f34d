/*
 * Fetches the menu by running a MenuApiCall on a one-off single-thread executor, blocking on its
 * string result, then reading the JSON object's "items" array into MenuItem objects built from
 * each item's "name", "icon" and "page" strings. A JSON parse failure, an interrupt or a failed
 * task is printed, and the method returns an empty collection instead of throwing.
 */
package nl.cyrator.logic.menu.stores;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import nl.cyrator.logic.menu.MenuApiCall;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiMenuStore implements MenuStore
{
    public MenuItemCollection retrieve()
    {
        ExecutorService service = Executors.newSingleThreadExecutor();
        Future<String> future = service.submit(new MenuApiCall());
        // The one task still runs; the thread then ends.
        service.shutdown();
        try
        {
            String rawResult = future.get();
            JSONArray resultItems = new JSONObject(rawResult).getJSONArray("items");
            MenuItem[] items = new MenuItem[resultItems.length()];

            for (int i = 0; i < resultItems.length(); i++)
            {
                JSONObject resultItem = resultItems.getJSONObject(i);
                items[i] = new MenuItem(resultItem.getString("name"), resultItem.getString("icon"), resultItem.getString("page"));
            }
            return new MenuItemCollection(items);
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (InterruptedException e)
        {
            e.printStackTrace();
            // Future.get clears the thread's interrupt flag when it throws, so it is set again
            // here for callers that check it.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e)
        {
            e.printStackTrace();
        }
        return new MenuItemCollection(new MenuItem[0]);
    }
}
