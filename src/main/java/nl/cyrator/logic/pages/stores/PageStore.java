/*
 * Source of the page collection; implementations may fetch it or wrap another store.
 */
package nl.cyrator.logic.pages.stores;

import nl.cyrator.logic.pages.PageCollection;

public interface PageStore {
    PageCollection retrieve();
}
