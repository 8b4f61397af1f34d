/*
 * Bundles the resizer, factory and directory that ImageProvider's constructor takes.
 */
package nl.cyrator.logic.images;

public interface ImageConfiguration {
	ImageFactory factory();
	ImageResizer resizer();
	String directory();
}
