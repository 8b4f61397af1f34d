/*
 * Produces new image bytes for a requested width and height.
 */
package nl.cyrator.logic.images;

public interface ImageResizer {
	byte[] resize(byte[] imageContent, int width, int height);
}
