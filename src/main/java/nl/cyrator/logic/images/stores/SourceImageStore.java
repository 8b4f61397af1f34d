package nl.cyrator.logic.images.stores;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the image at the absolute url. Width and height are ignored; a failed download gives
 * an empty array.
 */
public class SourceImageStore implements ImageStore {
	@Override
	public byte[] retrieve(String url, int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			InputStream in = new URL(url).openStream();
			byte[] buffer = new byte[8192];
			int length;
			while((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
			return new byte[0];
		}
		
		return out.toByteArray();
	}
}
