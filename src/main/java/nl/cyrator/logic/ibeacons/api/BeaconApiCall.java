/*
 * Sends one batch of beacon measurements for a device and guest to the API on its own thread. On a
 * 200 reply it applies the returned settings through BeaconApiCallback.reconfigure. A failed
 * attempt schedules a fresh BeaconApiCall after retryTime, with the same data and a retry count
 * one higher, until the count reaches maxRetries. Each retry is a new thread started from a
 * one-shot Timer, so the caller starts only the first instance.
 */
package nl.cyrator.logic.ibeacons.api;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.api.ApiCallFailedException;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.ZLibPostApiCall;
import nl.cyrator.logic.ibeacons.BeaconMeasurement;

import org.json.JSONException;
import org.json.JSONObject;

public class BeaconApiCall extends Thread {
	private final String device;
	private final String guestId;
	private final List<BeaconMeasurement> measurements;
	private final BeaconApiCallback callback;
	private final int retryTime;
	private final int maxRetries;
	/**
	 * Number of attempts made before this one; the six-argument constructor starts it at 0.
	 */
	private final int retries;
	
	public BeaconApiCall(String device, String guestId, List<BeaconMeasurement> measurements, BeaconApiCallback callback, int retryTime, int maxRetries) {
		this(device, guestId, measurements, callback, retryTime, maxRetries, 0);
	}
	
	public BeaconApiCall(String device, String guestId, List<BeaconMeasurement> measurements, BeaconApiCallback callback, int retryTime, int maxRetries, int retries) {
		this.device = device;
		this.guestId = guestId;
		this.measurements = measurements;
		this.callback = callback;
		this.retryTime = retryTime;
		this.maxRetries = maxRetries;
		this.retries = retries;
	}
	
	@Override
    public void run() {
		ApiParameters postParams = new ApiParameters();
		postParams.put("device", this.device);
		postParams.put("guestId", this.guestId);
		postParams.put("measurements", this.measurements);
		
		ApiCall apiCall = new ZLibPostApiCall("ibeaconmeasurement", new ApiParameters(), postParams);	
		try {
			ApiResult result = apiCall.call();
			// Only a 200 reply reconfigures. Any other status or API failure falls through to the
			// retry below; a 200 with bad settings JSON is not sent again, as it was accepted.
			if(result.getStatus() == 200) {		
				JSONObject temp = new JSONObject(result.getContent());
				// All arguments are evaluated before reconfigure runs, so a missing key or a wrong
				// type throws JSONException and no setting is changed.
				this.callback.reconfigure(
						temp.getBoolean("active"),
						temp.getJSONObject("receiver").getInt("minBeacons"),
						temp.getJSONObject("receiver").getInt("minSamples"),
						temp.getJSONObject("receiver").getInt("clear"),
						temp.getJSONObject("receiver").getInt("dump"),
						temp.getJSONObject("sampler").getInt("minSamples"),
						temp.getJSONObject("collector").getInt("send"),
						temp.getJSONObject("sender").getInt("retryTime"),
						temp.getJSONObject("sender").getInt("maxRetries")
				);
				
				return;
			}
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		
		// Schedule a new attempt with the same measurements
		if(this.retries < this.maxRetries) {
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
			    @Override
			    public void run() {
					// The retry copies this call's own retryTime and maxRetries, so settings
					// applied by reconfigure in the meantime do not change this chain.
					new BeaconApiCall(BeaconApiCall.this.device, BeaconApiCall.this.guestId, BeaconApiCall.this.measurements, BeaconApiCall.this.callback, BeaconApiCall.this.retryTime, BeaconApiCall.this.maxRetries, BeaconApiCall.this.retries + 1).start();
					// Cancelling after the single run ends the Timer's background thread, which
					// would otherwise stay alive.
					timer.cancel();
			    }
			}, retryTime);
		}
    }
}
