package nl.cyrator.logic.ibeacons;

/**
 * One beacon, known by its major and minor. Two beacons with the same major and minor are the
 * same beacon.
 */
public class Beacon {
	private final int major;
	private final int minor;

	public Beacon(int major, int minor) {
		this.major = major;
		this.minor = minor;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof Beacon)) {
			return false;
		}
		Beacon other = (Beacon) o;
		return major == other.major && minor == other.minor;
	}

	@Override
	public int hashCode() {
		return 31 * major + minor;
	}
}
