package nl.cyrator.logic.ibeacons;

/**
 * One sighting of a beacon: its RSSI and the time it was seen.
 */
public class BeaconSample {
	private final Beacon beacon;
	private final int rssi;
	private final long time;

	public BeaconSample(Beacon beacon, int rssi) {
		this.beacon = beacon;
		this.rssi = rssi;
		this.time = System.currentTimeMillis();
	}

	public Beacon getBeacon() {
		return beacon;
	}

	public int getRssi() {
		return rssi;
	}

	public long getTime() {
		return time;
	}
}
