/*
 * Plain context that always reports a page as non-navigational.
 */
package nl.cyrator.logic.pages.contexts;

public class RegularContext implements BaseContext {
    @Override
    public boolean isNavigational() {
        return false;
    }
}
