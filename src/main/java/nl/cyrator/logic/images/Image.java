/*
 * Declares one method that returns the image as a byte array.
 */
package nl.cyrator.logic.images;

public interface Image {
	byte[] toBytes();
}
