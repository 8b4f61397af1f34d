/*
 * Sends a guest's edited profile to the server on its own thread and stores the guest the server
 * returns. run reports loading, posts the name and company fields plus an optional photo as
 * multipart, and on status 200 parses the reply's guest object, saves it through the provider and
 * reports success. Any other status, a failed call or unreadable JSON reports an error instead.
 */
package nl.cyrator.logic.screens.profile.api;

import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.api.ApiCallFailedException;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.MultipartPostApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.Image;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileApiCall extends Thread {

	private final GuestFactory factory;
	
	private final GuestProvider provider;
	private final Guest guest;
	private final ProfileApiCallback callback;
	private final Image image;

	public ProfileApiCall(GuestProvider provider, Guest guest, Image image,
			ProfileApiCallback callback) {
		this.factory = new GuestFactory();
		this.provider = provider;
		this.guest = guest;
		this.callback = callback;
		this.image = image;
	}

	@Override
	public void run() {
		// Called from run, so when the thread is started the loading callback runs on this
		// background thread, not the caller's.
		this.callback.onLoading();

		// Create parameters and files
		ApiParameters postParams = new ApiParameters();
		postParams.put("voornaam", guest.getFirstname());
		postParams.put("achternaam", guest.getLastname());
		postParams.put("tussenvoegsel", guest.getPrefix());
		postParams.put("bedrijfsnaam", guest.getCompany());
		// Without an image the photo field is left out rather than sent empty.
		if (this.image != null) {
			postParams.put("profilePhoto", this.image);
		}

		// The guest's id is part of the path; the first parameter set is empty and the fields
		// travel in the second.
		ApiCall apiCall = new MultipartPostApiCall("users/guestid:"
				+ guest.getId() + "/update", new ApiParameters(), postParams);
		try {
			ApiResult result = apiCall.call();

			if (result.getStatus() == 200) {
				JSONObject rawResult = new JSONObject(result.getContent());
				// This local guest hides the field, so the guest that is saved is the server's
				// version, not the one that was sent.
				Guest guest = this.factory.create(rawResult
						.getJSONObject("guest"));
				this.provider.save(guest);

				this.callback.onSuccess();

			} else {
				this.callback.onError();
			}

		} catch (ApiCallFailedException e) {
			e.printStackTrace();
			callback.onError();
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onError();
		}
	}
}
