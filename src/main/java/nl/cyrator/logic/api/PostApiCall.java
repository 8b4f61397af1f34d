/*
 * Sends the post parameters as a URL-encoded form body. Any get parameters stay in the query
 * string.
 */
package nl.cyrator.logic.api;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Posts the parameters as an application/x-www-form-urlencoded body.
 */
public class PostApiCall extends ApiCall
{
	private final ApiParameters post;

	public PostApiCall(String path, ApiParameters get, ApiParameters post)
	{
		super(path, get);
		this.post = post;
	}

	@Override
	protected void send(HttpURLConnection connection) throws IOException
	{
		// ApiParameters.encode uses the same key=value&... form as the query string. write sets
		// the method to POST.
		write(connection, "application/x-www-form-urlencoded", post.encode().getBytes("UTF-8"));
	}
}
