package nl.cyrator.logic.ibeacons;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Gathers measurements and every sendTime ms sends what it gathered, if anything, through the
 * sender. sendTime is read again each round.
 */
public class BeaconCollector {
	public int sendTime = 5000;

	private final BeaconSender sender;
	private final List<BeaconMeasurement> measurements = new ArrayList<BeaconMeasurement>();
	private final Timer timer = new Timer();

	public BeaconCollector(BeaconSender sender) {
		this.sender = sender;
		schedule();
	}

	public synchronized void collect(List<BeaconMeasurement> measurements) {
		this.measurements.addAll(measurements);
	}

	private void schedule() {
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				send();
				schedule();
			}
		}, sendTime);
	}

	synchronized void send() {
		if(!measurements.isEmpty()) {
			sender.send(new ArrayList<BeaconMeasurement>(measurements));
			measurements.clear();
		}
	}
}
