package nl.cyrator.logic.guests;

import org.json.JSONException;
import org.json.JSONObject;

public class GuestFactory
{
	/**
	 * Needs every key of the guest; a missing one throws JSONException.
	 */
	public Guest create(JSONObject rawGuest) throws JSONException
	{
		return new Guest(
				rawGuest.getString("name"),
				rawGuest.getString("firstname"),
				rawGuest.getString("prefix"),
				rawGuest.getString("lastname"),
				rawGuest.getString("company"),
				rawGuest.getInt("id"),
				rawGuest.getString("profilePhoto"));
	}
}
