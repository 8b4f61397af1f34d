/*
 * Logs a guest in by code on its own thread. It posts to the logins path for that code. On status
 * 200 it reads the guest from the response, saves it with the provider, then reports success.
 */
package nl.cyrator.logic.screens.login;

import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.api.ApiCallFailedException;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.GuestProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginApiCall extends Thread
{
	private final LoginApiCallback callback;
	private final GuestFactory factory = new GuestFactory();
	private final GuestProvider provider;
	private final String code;

	public LoginApiCall(GuestProvider provider, String code, LoginApiCallback callback)
	{
		this.provider = provider;
		this.code = code;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		ApiCall apiCall = new PostApiCall("users/code:" + code + "/logins", new ApiParameters(), new ApiParameters());

		try
		{
			ApiResult result = apiCall.call();

			// Any other status, even another 2xx code, counts as an error, and the body is not
			// read.
			if (result.getStatus() == 200)
			{
				JSONObject rawResult = new JSONObject(result.getContent());
				// A missing or non-object guest field throws JSONException, which ends in onError.
				Guest guest = factory.create(rawResult.getJSONObject("guest"));

				this.provider.save(guest);

				callback.onSuccess();
			}
			else
			{
				callback.onError();
			}
		}
		catch (ApiCallFailedException e)
		{
			// API failures and bad JSON both report an error, so every failure path still reaches
			// the callback.
			e.printStackTrace();
			callback.onError();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			callback.onError();
		}
	}
}
