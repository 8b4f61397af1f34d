/*
 * Fetches the menu content with a GET and returns it as a string, so it can run as a Callable. The
 * reply status is not checked. On ApiCallFailedException it logs the error and returns an empty
 * string.
 */
package nl.cyrator.logic.menu;

import java.util.concurrent.Callable;

import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.api.ApiCallFailedException;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.GetApiCall;

public class MenuApiCall implements Callable<String>  {

	@Override
	public String call() {
		ApiCall apiCall = new GetApiCall("menu", new ApiParameters());
		String content;
		try {
			content = apiCall.call().getContent();
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
			content = "";
		}
		return content;
	}

}
