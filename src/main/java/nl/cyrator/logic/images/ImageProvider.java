/*
 * Builds a chain of stores once and turns the bytes it returns into Image objects. A request first
 * checks the resized-image file cache. On a miss it resizes bytes taken from the source file
 * cache, which on its own miss asks SourceImageStore. Both caches use the same directory and tell
 * their files apart by prefix.
 */
package nl.cyrator.logic.images;

import nl.cyrator.logic.images.stores.CachedResizedImageStoreDecorator;
import nl.cyrator.logic.images.stores.CachedSourceImageStoreDecorator;
import nl.cyrator.logic.images.stores.ImageStore;
import nl.cyrator.logic.images.stores.ResizedImageStoreDecorator;
import nl.cyrator.logic.images.stores.SourceImageStore;

public class ImageProvider {
	private final ImageFactory factory;
	private final ImageStore store;
	
	public ImageProvider(ImageResizer resizer, ImageFactory factory, String directory) {
		this.factory = factory;
		this.store = new CachedResizedImageStoreDecorator(
						new ResizedImageStoreDecorator(
								new CachedSourceImageStoreDecorator(
										new SourceImageStore(),
										directory
								),
								resizer
						),
						directory
		);
	}
	
	public Image provide(String url, int width, int height) {
		return this.factory.create(this.store.retrieve(url, width, height));
	}
}
