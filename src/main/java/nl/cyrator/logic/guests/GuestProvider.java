package nl.cyrator.logic.guests;

/**
 * Holds the guest that the last login or profile save stored.
 */
public class GuestProvider
{
	private volatile Guest guest;

	public Guest provide()
	{
		return guest;
	}

	public void save(Guest guest)
	{
		this.guest = guest;
	}
}
