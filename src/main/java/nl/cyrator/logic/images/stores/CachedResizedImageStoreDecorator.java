/*
 * Caches the wrapped store's result in a file per url and size, and returns the file's bytes when
 * it is present and non-empty. On a miss it asks the wrapped store and writes the bytes to that
 * file before returning them.
 */
package nl.cyrator.logic.images.stores;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CachedResizedImageStoreDecorator implements ImageStore {
	private final ImageStore store;
	private final String directory;
	
	public CachedResizedImageStoreDecorator(ImageStore store, String directory) {
		this.store = store;
		this.directory = directory;
	}
	
	@Override
	public byte[] retrieve(String url, int width, int height) {
		byte[] b = new byte[0];
		// The key uses the absolute url hash plus the size; for example, a hash of -5 at 32 by 32
		// gives directory + "/IMAGE5_32_32".
		String filename = this.directory+"/IMAGE"+Math.abs(url.hashCode())+"_"+width+"_"+height;
		
		try {
			RandomAccessFile file = new RandomAccessFile(filename, "r");
			// An empty file counts as a miss, so the image is fetched again and the file is
			// overwritten.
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
			// Other I/O errors are only logged: the wrapped store is not asked, and b keeps
			// whatever it holds, empty if nothing was read.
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
