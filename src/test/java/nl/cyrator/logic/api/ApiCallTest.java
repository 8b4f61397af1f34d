/*
 * Exercises the API call classes against local HTTP servers: a stub event server started fresh for
 * each test, and in one test a bare recorder. Each test points ApiCall at a server through the
 * base-URL system property before calling it. It then checks what the server stored or how the
 * call failed.
 */
package nl.cyrator.logic.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.screens.login.listeners.OnLoginStatusChangeListener;
import nl.cyrator.logic.screens.login.receivers.LoginReceiver;
import nl.cyrator.stubs.server.EventApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ApiCallTest {
    private EventApiServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port.
        server = new EventApiServer(0, new File("stubs/event.json"));
        server.start();
        // Set before every test because queryAndFormValuesAreUrlEncoded overwrites it with the
        // recorder's address.
        System.setProperty(ApiCall.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void queryAndFormValuesAreUrlEncoded() throws Exception {
        final List<String> received = new ArrayList<String>();
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", exchange -> {
            // Records method, raw query, Content-Type and body as one string per request, so the
            // GET and the POST can be compared exactly.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + new String(ApiCall.read(exchange.getRequestBody()), "UTF-8"));
            // Length -1 means the 204 response carries no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        recorder.start();
        System.setProperty(ApiCall.BASE_URL_PROPERTY, "http://127.0.0.1:" + recorder.getAddress().getPort() + "/");
        ApiParameters parameters = new ApiParameters();
        // The negative number, the space and the ampersand check that numbers are written plainly
        // and that reserved characters are encoded.
        parameters.put("from_id", -1);
        parameters.put("q", "a b&c");
        try {
            assertEquals(204, new GetApiCall("feed", parameters).call().getStatus());
            assertEquals(204, new PostApiCall("feed", new ApiParameters(), parameters).call().getStatus());
        } finally {
            recorder.stop(0);
        }
        // The GET carries the parameters only in the query, with no Content-Type and an empty
        // body. The POST carries them only in a form-encoded body, with no query. In both, "a b&c"
        // becomes a+b%26c.
        assertEquals(Arrays.asList("GET from_id=-1&q=a+b%26c null ",
                "POST null application/x-www-form-urlencoded from_id=-1&q=a+b%26c"), received);
    }

    @Test
    public void multipartSendsImagesAsFilesAndTheRestAsText() throws Exception {
        final byte[] png = Files.readAllBytes(new File("stubs/images/photo.png").toPath());
        ApiParameters post = new ApiParameters();
        post.put("message", "Hallo allemaal");
        // The photo goes in as an Image lambda over the file's bytes, and the other values as
        // plain strings and a number.
        post.put("photo", (Image) () -> png);
        post.put("name", "Anna de Vries");
        post.put("company", "Voorbeeld BV");
        post.put("guestid", 1);

        assertEquals(201, new MultipartPostApiCall("content/567/shouts", new ApiParameters(), post).call().getStatus());

        // The stub keeps the uploaded photo as a URL; reading it back must give the exact PNG
        // bytes.
        JSONObject shout = server.getShouts().get(0);
        assertEquals("Anna de Vries", shout.getString("name"));
        assertEquals("Hallo allemaal", shout.getString("message"));
        // Posted as guestid, read back from the stored shout as guestId.
        assertEquals(1, shout.getInt("guestId"));
        assertArrayEquals(png, ApiCall.read(new URL(shout.getString("photo")).openStream()));
    }

    @Test
    public void zlibPostSendsOneJsonObjectWithListsAsArrays() throws Exception {
        JSONObject measurement = new JSONObject().put("major", 1).put("minor", 2).put("rssi", -60.5);
        ApiParameters post = new ApiParameters();
        post.put("device", "device-1");
        post.put("guestId", "1");
        post.put("measurements", Arrays.asList(measurement));

        ApiResult result = new ZLibPostApiCall("ibeaconmeasurement", new ApiParameters(), post).call();

        assertEquals(200, result.getStatus());
        // The stub keeps the measurement together with the device name, so both must survive the
        // compressed post.
        JSONObject received = server.getMeasurements().get(0);
        assertEquals("device-1", received.getString("device"));
        assertEquals(2, received.getInt("minor"));
        assertEquals(-60.5, received.getDouble("rssi"), 0);
    }

    @Test
    public void unreachableServerFailsTheCallAndEndsInTheLoginError() throws Exception {
        // With the server stopped its port no longer answers, so the GET must end in
        // ApiCallFailedException rather than a result.
        server.stop();
        try {
            new GetApiCall("menu", new ApiParameters()).call();
            fail("an unreachable server must fail the call");
        } catch (ApiCallFailedException expected) {
        }

        final List<String> states = new ArrayList<String>();
        final CountDownLatch ended = new CountDownLatch(1);
        // The same failure through the login flow must report loading and then error, never
        // success.
        new LoginReceiver(new GuestProvider(), new OnLoginStatusChangeListener() {
            public void onLoginReset() { }
            public void onLoginLoading() { states.add("loading"); }
            public void onLoginError() { states.add("error"); ended.countDown(); }
            public void onLoginSuccessful() { states.add("success"); ended.countDown(); }
        }).login("anna2024");

        // Waits at most 10 s; if neither end state arrives, the list assertion below fails.
        ended.await(10, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("loading", "error"), states);
    }
}
