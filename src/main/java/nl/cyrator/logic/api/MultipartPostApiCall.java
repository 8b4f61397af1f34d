/*
 * Builds the whole multipart body in memory, then hands it to write. Image values go out as PNG
 * file parts; every other value goes out as a String.valueOf text part.
 */
package nl.cyrator.logic.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.UUID;

import nl.cyrator.logic.images.Image;

/**
 * Posts the parameters as multipart/form-data: an Image is a file part with its bytes, every other
 * value a text part.
 */
public class MultipartPostApiCall extends ApiCall
{
	private final ApiParameters post;

	public MultipartPostApiCall(String path, ApiParameters get, ApiParameters post)
	{
		super(path, get);
		this.post = post;
	}

	@Override
	protected void send(HttpURLConnection connection) throws IOException
	{
		// A random UUID with its dashes removed, so each request gets its own boundary.
		String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (Map.Entry<String, Object> entry : post.values().entrySet())
		{
			String header = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"";
			if (entry.getValue() instanceof Image)
			{
				// The filename is the key plus ".png", and the type is always image/png.
				body.write((header + "; filename=\"" + entry.getKey() + ".png\"\r\nContent-Type: image/png\r\n\r\n").getBytes("UTF-8"));
				body.write(((Image) entry.getValue()).toBytes());
			}
			else
			{
				body.write((header + "\r\n\r\n" + entry.getValue()).getBytes("UTF-8"));
			}
			// The CRLF closes this part's content before the next delimiter.
			body.write("\r\n".getBytes("UTF-8"));
		}
		// The closing delimiter ends in "--". With no post values, the body holds only this line.
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		write(connection, "multipart/form-data; boundary=" + boundary, body.toByteArray());
	}
}
