/*
 * Holds the receiver, sampler, collector and sender so that settings from the API can be written
 * straight into their fields. BeaconApiCall and BeaconApiReconfigureCall call reconfigure from
 * inside their run methods, so the writes happen on those threads.
 */
package nl.cyrator.logic.ibeacons.api;

import nl.cyrator.logic.ibeacons.BeaconCollector;
import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.ibeacons.BeaconSampler;
import nl.cyrator.logic.ibeacons.BeaconSender;

public class BeaconApiCallback {
	private final BeaconReceiver receiver;
	private final BeaconSampler sampler;
	private final BeaconCollector collector;
	private final BeaconSender sender;

	public BeaconApiCallback(BeaconReceiver receiver, BeaconSampler sampler, BeaconCollector collector, BeaconSender sender) {
		this.receiver = receiver;
		this.sampler = sampler;
		this.collector = collector;
		this.sender = sender;
	}

	/**
	 * minSamples goes to the receiver and minSamplerSamples to the sampler. The fields are set one
	 * at a time, in this order.
	 */
	public void reconfigure(boolean active, int minBeacons, int minSamples, int clear, int dump, int minSamplerSamples, int send, int retryTime, int maxRetries) {		
		// Values are stored as given, with no range check; a zero or negative count or time
		// reaches the components unchanged.
		this.receiver.active = active;
		this.receiver.minNumberOfBeacons = minBeacons;
		this.receiver.minNumberOfSamples = minSamples;
		this.receiver.clearTime = clear;
		this.receiver.dumpTime = dump;
		this.sampler.minNumberOfSamples = minSamplerSamples;
		this.collector.sendTime = send;
		this.sender.retryTime = retryTime;
		this.sender.maxRetries = maxRetries;
	}
}
