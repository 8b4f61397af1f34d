package nl.cyrator.logic.ibeacons;

import java.util.List;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.ibeacons.api.BeaconApiCall;
import nl.cyrator.logic.ibeacons.api.BeaconApiCallback;

/**
 * Posts a batch for this device and the guest logged in at the time of sending. The callback is
 * set after construction, because it is built over this sender.
 */
public class BeaconSender {
	public int retryTime = 5000;
	public int maxRetries = 3;

	private final String device;
	private BeaconApiCallback callback;

	public BeaconSender(String device) {
		this.device = device;
	}

	public void setCallback(BeaconApiCallback callback) {
		this.callback = callback;
	}

	public void send(List<BeaconMeasurement> measurements) {
		Guest guest = InvitadoApplication.getInstance().getGuestProvider().provide();
		// Nobody has logged in yet: the batch is dropped, as there is no guest to send it for.
		if(guest == null) {
			return;
		}
		new BeaconApiCall(device, String.valueOf(guest.getId()), measurements, callback, retryTime, maxRetries).start();
	}
}
