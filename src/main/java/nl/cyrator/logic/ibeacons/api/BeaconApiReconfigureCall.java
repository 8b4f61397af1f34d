/*
 * Fetches the current beacon settings with a GET on its own thread. On a 200 reply it passes them
 * to BeaconApiCallback.reconfigure in the same shape that BeaconApiCall reads from its POST reply.
 * Unlike BeaconApiCall it sends no measurements and never retries. A failure or malformed JSON is
 * only logged, and any other status does nothing.
 */
package nl.cyrator.logic.ibeacons.api;

import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.api.ApiCallFailedException;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.GetApiCall;

import org.json.JSONException;
import org.json.JSONObject;

public class BeaconApiReconfigureCall extends Thread {
	private final BeaconApiCallback callback;
	
	public BeaconApiReconfigureCall(BeaconApiCallback callback) {
		this.callback = callback;
	}
	
	@Override
    public void run() {
		ApiCall apiCall = new GetApiCall("ibeaconmeasurement", new ApiParameters());
		
		try {
			ApiResult result = apiCall.call();
			if(result.getStatus() == 200) {
				JSONObject temp = new JSONObject(result.getContent());
				// Every key is read before the call, so a missing one throws JSONException and
				// leaves all settings untouched.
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
			}
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
}
