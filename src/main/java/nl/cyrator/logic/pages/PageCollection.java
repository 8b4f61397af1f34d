package nl.cyrator.logic.pages;

import java.util.HashMap;
import java.util.Map;

/**
 * Storage for page objects, where each page can be
 * retrieved by its alias.
 *
 */
public class PageCollection
{
    private Map<String, Page> pages = new HashMap<>();

    /**
     * Store a page with its alias
     *
     * @param alias Id for the page
     * @param page Page object to store
     */
    public void put(String alias, Page page)
    {
        // An alias that is already stored has its page replaced.
        pages.put(alias, page);
    }

    /**
     * Retrieve a page by its alias
     *
     * @param alias Id for a page
     * @return Page object or null
     */
    public Page get(String alias)
    {
        return pages.get(alias);
    }
}
