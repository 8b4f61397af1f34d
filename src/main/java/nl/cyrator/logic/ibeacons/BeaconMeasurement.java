package nl.cyrator.logic.ibeacons;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One beacon's mean RSSI over its samples, as posted under "measurements". It is a JSONObject so
 * that a list of them goes into the post as a JSON array of objects.
 */
public class BeaconMeasurement extends JSONObject {

	public BeaconMeasurement(Beacon beacon, double rssi, int samples, long time) {
		try {
			put("major", beacon.getMajor());
			put("minor", beacon.getMinor());
			put("rssi", rssi);
			put("samples", samples);
			put("time", time);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public double getRssi() {
		return optDouble("rssi");
	}

	public int getSamples() {
		return optInt("samples");
	}
}
