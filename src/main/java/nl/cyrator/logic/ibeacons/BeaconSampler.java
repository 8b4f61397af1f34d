package nl.cyrator.logic.ibeacons;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns the samples of each beacon that has at least minNumberOfSamples of them into one
 * measurement with their mean RSSI, and gives the measurements to the collector.
 */
public class BeaconSampler {
	public int minNumberOfSamples = 1;

	private final BeaconCollector collector;

	public BeaconSampler(BeaconCollector collector) {
		this.collector = collector;
	}

	public void sample(Map<Beacon, List<BeaconSample>> samples) {
		long time = System.currentTimeMillis();
		List<BeaconMeasurement> measurements = new ArrayList<BeaconMeasurement>();
		for(Map.Entry<Beacon, List<BeaconSample>> entry : samples.entrySet()) {
			List<BeaconSample> list = entry.getValue();
			if(list.size() >= minNumberOfSamples) {
				double total = 0;
				for(BeaconSample sample : list) {
					total += sample.getRssi();
				}
				measurements.add(new BeaconMeasurement(entry.getKey(), total / list.size(), list.size(), time));
			}
		}
		collector.collect(measurements);
	}
}
