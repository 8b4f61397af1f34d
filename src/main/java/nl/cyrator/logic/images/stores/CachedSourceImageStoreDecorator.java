/*
 * Caches the wrapped store's result in one file per url, whatever size is requested. The file's
 * bytes are returned when it is present and non-empty. Otherwise the wrapped store is asked and
 * its bytes are written to that file.
 */
package nl.cyrator.logic.images.stores;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CachedSourceImageStoreDecorator implements ImageStore {
	private final ImageStore store;
	private final String directory;
	
	public CachedSourceImageStoreDecorator(ImageStore store, String directory) {
		this.store = store;
		this.directory = directory;
	}
	
	@Override
	public byte[] retrieve(String url, int width, int height) {
		byte[] b = new byte[0];
		// The key has no width or height: for one url, a request at 32 by 32 and one at 64 by 64
		// both use directory + "/SOURCE" + hash. The wrapped store is therefore asked only once
		// for each url.
		String filename = this.directory+"/SOURCE"+Math.abs(url.hashCode());
		
		try {
			RandomAccessFile file = new RandomAccessFile(filename, "r");
			// An empty file counts as a miss and is fetched and written again.
			if((int)file.length() == 0) {
				b = this.retrieveFromStore(url, width, height, filename);
			}
			else {
				// File exists
				b = new byte[(int)file.length()];
				file.read(b);
			}
			file.close();
		} catch (FileNotFoundException e) {
			b = this.retrieveFromStore(url, width, height, filename);
		} catch (IOException e) {
			// Other I/O errors are only logged, and the wrapped store is not asked.
			e.printStackTrace();
		}
		
		return b;
	}
	
	/**
	 * A failed write is only logged, and the fetched bytes are still returned. A partly written
	 * file is removed, so it is not read back as the image.
	 */
	private byte[] retrieveFromStore(String url, int width, int height, String filename) {
		byte[] b = this.store.retrieve(url, width, height);
		try {
			FileOutputStream out = new FileOutputStream(filename);
			try {
				out.write(b);
			} finally {
				out.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			new File(filename).delete();
		}
		
		return b;
	}
}
