/*
 * Callable that performs a GET on the "pages" API endpoint with a fresh ApiParameters and returns
 * the response content. If the call fails, the error is printed and the empty string is returned
 * instead.
 */
package nl.cyrator.logic.pages;

import java.util.concurrent.Callable;

import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.api.ApiCallFailedException;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.GetApiCall;

public class PagesApiCall implements Callable<String>
{
    public String call()
    {
        ApiCall apiCall = new GetApiCall("pages", new ApiParameters());
        String content = "";
        try
        {
            content = apiCall.call().getContent();
        } catch (ApiCallFailedException e)
        {
            e.printStackTrace();
        }
        return content;
    }
}
