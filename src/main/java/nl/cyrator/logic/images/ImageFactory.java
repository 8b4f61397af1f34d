/*
 * Turns raw bytes, as returned by an ImageStore, into an Image.
 */
package nl.cyrator.logic.images;

public interface ImageFactory {	
	Image create(byte[] imageContent);
}
