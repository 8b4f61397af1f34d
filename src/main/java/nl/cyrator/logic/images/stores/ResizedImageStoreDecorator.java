/*
 * Passes the wrapped store's bytes through the resizer with the same width and height, and caches
 * nothing itself. In ImageProvider, the outer decorator caches the resized output.
 */
package nl.cyrator.logic.images.stores;

import nl.cyrator.logic.images.ImageResizer;

public class ResizedImageStoreDecorator implements ImageStore {
	private final ImageStore store;
	private final ImageResizer resizer;
	
	public ResizedImageStoreDecorator(ImageStore store, ImageResizer resizer) {
		this.store = store;
		this.resizer = resizer;
	}
	
	@Override
	public byte[] retrieve(String url, int width, int height) {
		return this.resizer.resize(this.store.retrieve(url, width, height), width, height);
	}
}
