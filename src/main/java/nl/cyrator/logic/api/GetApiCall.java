/*
 * Sends a plain GET. The parameters travel only in the query string that ApiCall builds.
 */
package nl.cyrator.logic.api;

import java.io.IOException;
import java.net.HttpURLConnection;

public class GetApiCall extends ApiCall
{
	public GetApiCall(String path, ApiParameters get)
	{
		super(path, get);
	}

	@Override
	protected void send(HttpURLConnection connection) throws IOException
	{
		connection.setRequestMethod("GET");
	}
}
