package nl.cyrator.logic.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values of a call, in the order they were put: strings, ints, images and lists.
 */
public class ApiParameters
{
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void put(String key, Object value)
	{
		values.put(key, value);
	}

	Map<String, Object> values()
	{
		return values;
	}

	/**
	 * URL-encoded key=value pairs joined by &amp;, as a query string or form body.
	 */
	String encode() throws UnsupportedEncodingException
	{
		StringBuilder encoded = new StringBuilder();
		for (Map.Entry<String, Object> entry : values.entrySet())
		{
			if (encoded.length() > 0)
			{
				encoded.append('&');
			}
			encoded.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		return encoded.toString();
	}
}
