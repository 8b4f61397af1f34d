/*
 * Builds one JSON object from the post values, compresses it with zlib through Deflater, and posts
 * the bytes as application/octet-stream.
 */
package nl.cyrator.logic.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the parameters as one JSON object, deflated with zlib; a list becomes a JSON array.
 */
public class ZLibPostApiCall extends ApiCall
{
	private final ApiParameters post;

	public ZLibPostApiCall(String path, ApiParameters get, ApiParameters post)
	{
		super(path, get);
		this.post = post;
	}

	@Override
	protected void send(HttpURLConnection connection) throws IOException
	{
		JSONObject json = new JSONObject();
		try
		{
			for (Map.Entry<String, Object> entry : post.values().entrySet())
			{
				Object value = entry.getValue();
				// A List becomes a JSONArray. Its BeaconMeasurement elements are JSONObjects, so
				// they go in as objects. Other values are put as they are.
				json.put(entry.getKey(), value instanceof List ? new JSONArray((List<?>) value) : value);
			}
		}
		catch (JSONException e)
		{
			// Wrapped so that ApiCall.call reports the failure as ApiCallFailedException.
			throw new IOException(e);
		}

		Deflater deflater = new Deflater();
		deflater.setInput(json.toString().getBytes("UTF-8"));
		deflater.finish();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// After finish, deflate fills at most 8192 bytes per round and returns the count. The loop
		// stops once all input is compressed.
		while (!deflater.finished())
		{
			body.write(buffer, 0, deflater.deflate(buffer));
		}
		// Frees the deflater's native memory.
		deflater.end();
		write(connection, "application/octet-stream", body.toByteArray());
	}
}
