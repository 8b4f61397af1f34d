/*
 * Tests the beacon pipeline step by step. BeaconReceiver gathers samples and hands them to a
 * BeaconSampler on dump. The sampler averages them per beacon and passes measurements to a
 * BeaconCollector. BeaconApiCall posts a batch, with retries. Caught overrides the collector so
 * that measurements are kept for checking, and thresholds are set directly on the objects' fields.
 */
package nl.cyrator.logic.ibeacons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.ibeacons.api.BeaconApiCall;
import nl.cyrator.logic.ibeacons.api.BeaconApiCallback;
import nl.cyrator.stubs.server.EventApiServer;

import org.junit.Test;

public class BeaconRulesTest {
    /**
     * The two beacons differ only in the second value, which the tests read back as minor, 1 and
     * 2.
     */
    private static final Beacon A = new Beacon(1, 1);
    private static final Beacon B = new Beacon(1, 2);

    /** Keeps what the sampler hands on. */
    private static class Caught extends BeaconCollector {
        final List<BeaconMeasurement> got = new ArrayList<BeaconMeasurement>();

        Caught() {
            super(new BeaconSender("test"));
        }

        @Override
        public synchronized void collect(List<BeaconMeasurement> measurements) {
            got.addAll(measurements);
        }
    }

    @Test
    public void receiverWaitsForEnoughBeaconsWithEnoughSamples() throws Exception {
        Caught caught = new Caught();
        BeaconReceiver receiver = new BeaconReceiver(new BeaconSampler(caught));
        receiver.minNumberOfBeacons = 2;
        receiver.minNumberOfSamples = 2;
        // Two beacons with two samples each are required, so A's two samples alone are not enough.
        receiver.didRangeBeacon(new BeaconSample(A, -60));
        receiver.didRangeBeacon(new BeaconSample(A, -60));
        receiver.dump();
        assertTrue(caught.got.isEmpty()); // one beacon
        receiver.didRangeBeacon(new BeaconSample(B, -70));
        receiver.dump();
        assertTrue(caught.got.isEmpty()); // B has one sample
        receiver.didRangeBeacon(new BeaconSample(B, -70));
        receiver.dump();
        // Both beacons now qualify, giving one measurement each.
        assertEquals(2, caught.got.size());
    }

    @Test
    public void receiverDropsSamplesOlderThanClearTime() throws Exception {
        Caught caught = new Caught();
        BeaconReceiver receiver = new BeaconReceiver(new BeaconSampler(caught));
        // A sample older than 100 ms at dump time is dropped, so after 200 ms only B's sample
        // remains.
        receiver.clearTime = 100;
        receiver.didRangeBeacon(new BeaconSample(A, -60));
        Thread.sleep(200);
        receiver.didRangeBeacon(new BeaconSample(B, -70));
        receiver.dump();
        assertEquals(1, caught.got.size());
        assertEquals(2, caught.got.get(0).getInt("minor"));
    }

    @Test
    public void samplerTakesMeanOfBeaconsWithEnoughSamples() throws Exception {
        Caught caught = new Caught();
        BeaconSampler sampler = new BeaconSampler(caught);
        sampler.minNumberOfSamples = 2;
        Map<Beacon, List<BeaconSample>> samples = new HashMap<Beacon, List<BeaconSample>>();
        // A has three samples with mean (-60 - 70 - 80) / 3 = -70. B has only one, below the
        // minimum of two, and is left out.
        samples.put(A, Arrays.asList(new BeaconSample(A, -60), new BeaconSample(A, -70), new BeaconSample(A, -80)));
        samples.put(B, Arrays.asList(new BeaconSample(B, -50)));
        sampler.sample(samples);
        assertEquals(1, caught.got.size());
        assertEquals(1, caught.got.get(0).getInt("minor"));
        assertEquals(-70, caught.got.get(0).getRssi(), 0.001);
        // The measurement records how many samples were averaged, here all three.
        assertEquals(3, caught.got.get(0).getSamples());
    }

    @Test
    public void failedPostIsRetriedAfterRetryTimeAtMostMaxRetries() throws Exception {
        EventApiServer server = new EventApiServer(0, new File("stubs/event.json"));
        server.start();
        System.setProperty(ApiCall.BASE_URL_PROPERTY, server.getBaseUrl());
        try {
            // 10 failures is more than the 3 posts this call makes, so every attempt fails.
            server.setFailing(10);
            List<BeaconMeasurement> batch = Collections.singletonList(new BeaconMeasurement(A, -60, 1, 0));
            // A retry time of 300 ms and at most 2 retries give the first post plus two more.
            new BeaconApiCall("device", "1", batch, null, 300, 2).start();
            List<Long> times = new ArrayList<Long>();
            long end = System.currentTimeMillis() + 2000;
            // Polls every 5 ms for 2 s and notes when each new post shows up, so the gaps between
            // posts can be measured.
            while (System.currentTimeMillis() < end) {
                if (server.getBeaconPosts() > times.size()) {
                    times.add(System.currentTimeMillis());
                }
                Thread.sleep(5);
            }
            assertEquals(3, server.getBeaconPosts());
            // 290 rather than 300 leaves slack for the 5 ms polling.
            assertTrue(times.get(1) - times.get(0) >= 290);
            assertTrue(times.get(2) - times.get(1) >= 290);

            // A retry that gets through delivers the batch and ends the chain.
            server.setFailing(1);
            Caught caught = new Caught();
            BeaconSampler sampler = new BeaconSampler(caught);
            BeaconSender sender = new BeaconSender("device");
            // Here the first post fails and the first retry succeeds.
            new BeaconApiCall("device", "1", batch, new BeaconApiCallback(new BeaconReceiver(sampler), sampler, caught, sender), 300, 2).start();
            Thread.sleep(1500);
            // 5 is the 3 posts of the first call plus 2 from this one.
            assertEquals(5, server.getBeaconPosts());
            assertEquals(1, server.getMeasurements().size());
        } finally {
            // Cleared here because this class has no @After that resets the base URL.
            System.clearProperty(ApiCall.BASE_URL_PROPERTY);
            server.stop();
        }
    }
}
