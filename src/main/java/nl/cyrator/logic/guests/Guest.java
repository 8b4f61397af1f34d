/*
 * Holds one guest exactly as GuestFactory reads it from the API JSON; every field is required
 * there. The id is what BeaconSender posts measurements under. The profilePhoto url is resolved on
 * demand through the shared ImageProvider.
 */
package nl.cyrator.logic.guests;

import java.io.Serializable;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.images.Image;

/**
 * A logged-in guest as the event API describes it.
 */
public class Guest implements Serializable
{
	/**
	 * Stored apart from the firstname, prefix and lastname parts; nothing here combines them.
	 */
	private final String name;
	private final String firstname;
	private final String prefix;
	private final String lastname;
	private final String company;
	/**
	 * BeaconSender sends this as a String when it posts beacon measurements.
	 */
	private final int id;
	/**
	 * A url, not image data. getProfileImage downloads it.
	 */
	private final String profilePhoto;

	public Guest(String name, String firstname, String prefix, String lastname, String company, int id, String profilePhoto)
	{
		this.name = name;
		this.firstname = firstname;
		this.prefix = prefix;
		this.lastname = lastname;
		this.company = company;
		this.id = id;
		this.profilePhoto = profilePhoto;
	}

	public String getName()
	{
		return name;
	}

	public String getFirstname()
	{
		return firstname;
	}

	public String getPrefix()
	{
		return prefix;
	}

	public String getLastname()
	{
		return lastname;
	}

	public String getCompany()
	{
		return company;
	}

	public int getId()
	{
		return id;
	}

	public String getProfilePhoto()
	{
		return profilePhoto;
	}

	/**
	 * Fetches the photo url at 128 by 128 through the application-wide ImageProvider, as
	 * MenuItem.getIconImage does for icons.
	 */
	public Image getProfileImage()
	{
		// Throws NullPointerException if no image configuration has been registered yet.
		return InvitadoApplication.getInstance().getImageProvider().provide(profilePhoto, 128, 128);
	}
}
