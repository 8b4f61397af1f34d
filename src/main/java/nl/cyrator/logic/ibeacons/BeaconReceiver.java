package nl.cyrator.logic.ibeacons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps the samples ranged while active. Every dumpTime ms it drops the samples older than
 * clearTime ms and, when at least minNumberOfBeacons beacons have at least minNumberOfSamples
 * samples each, hands the samples of those beacons over to the sampler. The public fields are
 * written by BeaconApiCallback; dumpTime is read again each round.
 */
public class BeaconReceiver {
	public boolean active = true;
	public int minNumberOfBeacons = 1;
	public int minNumberOfSamples = 1;
	public int clearTime = 10000;
	public int dumpTime = 2000;

	private final BeaconSampler sampler;
	private final Map<Beacon, List<BeaconSample>> samples = new HashMap<Beacon, List<BeaconSample>>();
	private final Timer timer = new Timer();

	public BeaconReceiver(BeaconSampler sampler) {
		this.sampler = sampler;
		schedule();
	}

	public synchronized void didRangeBeacon(BeaconSample sample) {
		if(!active) {
			return;
		}
		List<BeaconSample> list = samples.get(sample.getBeacon());
		if(list == null) {
			list = new ArrayList<BeaconSample>();
			samples.put(sample.getBeacon(), list);
		}
		list.add(sample);
	}

	private void schedule() {
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				dump();
				schedule();
			}
		}, dumpTime);
	}

	synchronized void dump() {
		long oldest = System.currentTimeMillis() - clearTime;
		Map<Beacon, List<BeaconSample>> ready = new HashMap<Beacon, List<BeaconSample>>();
		Iterator<List<BeaconSample>> lists = samples.values().iterator();
		while(lists.hasNext()) {
			List<BeaconSample> list = lists.next();
			Iterator<BeaconSample> it = list.iterator();
			while(it.hasNext()) {
				if(it.next().getTime() < oldest) {
					it.remove();
				}
			}
			if(list.isEmpty()) {
				lists.remove();
			} else if(list.size() >= minNumberOfSamples) {
				ready.put(list.get(0).getBeacon(), list);
			}
		}

		// Handed-over samples leave the receiver, so each sample is sampled once.
		if(ready.size() >= minNumberOfBeacons) {
			samples.keySet().removeAll(ready.keySet());
			sampler.sample(ready);
		}
	}
}
