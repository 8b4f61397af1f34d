/*
 * Starts a new ContentApiCall thread per request and returns at once; results arrive through the
 * callback.
 */
package nl.cyrator.logic.pages.content;

public class ContentProvider {
    public void provide(String url, ContentCallback callback) {
        new ContentApiCall(url, callback).start();
    }
}
