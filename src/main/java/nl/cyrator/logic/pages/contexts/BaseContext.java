/*
 * Context passed to blocks when they build views, reporting whether the page is navigational.
 */
package nl.cyrator.logic.pages.contexts;

public interface BaseContext {
    boolean isNavigational();
}
