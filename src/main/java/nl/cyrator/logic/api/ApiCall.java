package nl.cyrator.logic.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One request to the event API. The path is relative to the base URL, which is read from the
 * system property nl.cyrator.api.base on every call, so runs can point the app at another server.
 */
public abstract class ApiCall
{
	public static final String BASE_URL_PROPERTY = "nl.cyrator.api.base";
	public static final String DEFAULT_BASE_URL = "https://event.app.example/app2/api/app/event/241/";

	private final String path;
	private final ApiParameters get;

	protected ApiCall(String path, ApiParameters get)
	{
		this.path = path;
		this.get = get;
	}

	public ApiResult call() throws ApiCallFailedException
	{
		try
		{
			String query = get.encode();
			URL url = new URL(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL) + path + (query.isEmpty() ? "" : "?" + query));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			send(connection);

			int status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			String content = in == null ? "" : new String(read(in), "UTF-8");
			connection.disconnect();
			return new ApiResult(status, content);
		}
		catch (IOException e)
		{
			throw new ApiCallFailedException(e);
		}
	}

	/**
	 * Sets the method and writes the body, if any.
	 */
	protected abstract void send(HttpURLConnection connection) throws IOException;

	protected void write(HttpURLConnection connection, String contentType, byte[] body) throws IOException
	{
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", contentType);
		connection.setFixedLengthStreamingMode(body.length);
		connection.getOutputStream().write(body);
		connection.getOutputStream().close();
	}

	static byte[] read(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int length;
		while ((length = in.read(buffer)) != -1)
		{
			out.write(buffer, 0, length);
		}
		in.close();
		return out.toByteArray();
	}
}
