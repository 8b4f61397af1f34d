/*
 * Keeps the wrapped store's results in a HashMap keyed by url hash and size, so each key is
 * fetched at most once for each instance. Entries are never removed.
 */
package nl.cyrator.logic.images.stores;

import java.util.HashMap;
import java.util.Map;

public class MemoryImageStoreDecorator implements ImageStore {
	private final Map<String, byte[]> cache = new HashMap<String, byte[]>();
	private ImageStore store;

	public MemoryImageStoreDecorator(ImageStore store) {
		this.store = store;
	}

	@Override
	public byte[] retrieve(String url, int width, int height) {
		String name = Math.abs(url.hashCode()) + "_" + width + "_" + height;
		// Presence is tested with containsKey, so a null result is cached as well and not fetched
		// again.
		if(!this.cache.containsKey(name)) {
			this.cache.put(name, this.store.retrieve(url, width, height));
		}
		
		return this.cache.get(name);
	}
}
