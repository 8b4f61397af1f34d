/*
 * Returns image bytes for a url at a given width and height.
 */
package nl.cyrator.logic.images.stores;

public interface ImageStore {
	byte[] retrieve(String url, int width, int height);
}
