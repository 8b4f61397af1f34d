/*
 * Stands in for the event API server (https://event.app.example/app2/api/app/event/241/) that every
 * job of the app talks to. A small working server on the JDK's com.sun.net.httpserver, listening on
 * 127.0.0.1 only, that answers exactly the calls in shared/API.md from a sample event (stubs/event.json)
 * and its own state, and changes that state when the app posts. "{base}" in the data stands for the
 * server's own address, so image URLs follow whatever port it runs on.
 * Run: java ... nl.cyrator.stubs.server.EventApiServer PORT DATAFILE
 */
package nl.cyrator.stubs.server;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventApiServer implements HttpHandler {
    private static final String BASE = "{base}";
    private static final String SHOUTS = "content/567/shouts";
    private static final String BEACONS = "ibeaconmeasurement";
    private static final int FEED_PAGE = 10;
    private static final Pattern LOGIN = Pattern.compile("users/code:([^/]+)/logins");
    private static final Pattern UPDATE = Pattern.compile("users/guestid:(\\d+)/update");

    private final int port;
    private final File images;
    private final JSONObject data;
    private final Map<Integer, JSONObject> guests = new LinkedHashMap<>();
    /** Stored shouts, newest first: id, name, company, guestId, profilePhoto, at, message?, photo?. */
    private final List<JSONObject> shouts = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<JSONObject> measurements = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private int beaconPosts;
    private int failing;

    private HttpServer server;
    private ExecutorService executor;

    public EventApiServer(int port, File dataFile) throws IOException {
        this.port = port;
        this.images = new File(dataFile.getAbsoluteFile().getParentFile(), "images");
        try {
            data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
            JSONArray rawGuests = data.getJSONArray("guests");
            for (int i = 0; i < rawGuests.length(); i++) {
                guests.put(rawGuests.getJSONObject(i).getInt("id"), rawGuests.getJSONObject(i));
            }
            JSONArray rawShouts = data.getJSONArray("shouts");
            for (int i = 0; i < rawShouts.length(); i++) {
                shouts.add(rawShouts.getJSONObject(i));
            }
            shouts.sort((a, b) -> b.optInt("id") - a.optInt("id"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Every measurement posted so far, each with the "device" and "guestId" it came with. */
    public synchronized List<JSONObject> getMeasurements() {
        return new ArrayList<>(measurements);
    }

    /** The path of every request so far, in order of arrival. */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    /** How many POSTs reached ibeaconmeasurement, failed ones included. */
    public synchronized int getBeaconPosts() {
        return beaconPosts;
    }

    /** The next n POSTs to ibeaconmeasurement answer 500 and keep nothing. */
    public synchronized void setFailing(int n) {
        failing = n;
    }

    /** The guest as login and profile update answer it, or null for an unknown id. */
    public synchronized JSONObject getGuest(int id) throws JSONException {
        return guests.containsKey(id) ? resolve(guest(guests.get(id))) : null;
    }

    /** The stored shouts, newest first. */
    public synchronized List<JSONObject> getShouts() throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject shout : shouts) {
            result.add(resolve(shout));
        }
        return result;
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = read(exchange.getRequestBody());
            requests.add(path);
            boolean get = method.equals("GET");
            boolean post = method.equals("POST");
            JSONObject content = data.getJSONObject("content");
            Matcher login = LOGIN.matcher(path);
            Matcher update = UPDATE.matcher(path);

            if (post && login.matches()) {
                login(exchange, login.group(1));
            } else if (post && update.matches()) {
                update(exchange, Integer.parseInt(update.group(1)), form(exchange, body));
            } else if (get && path.equals(SHOUTS)) {
                feed(exchange, fromId(exchange.getRequestURI().getRawQuery()));
            } else if (post && path.equals(SHOUTS)) {
                shout(exchange, form(exchange, body));
            } else if (get && path.equals(BEACONS)) {
                json(exchange, 200, data.getJSONObject("beacons"));
            } else if (post && path.equals(BEACONS)) {
                measure(exchange, body);
            } else if (get && path.equals("menu")) {
                json(exchange, 200, new JSONObject().put("items", data.getJSONArray("menu")));
            } else if (get && path.equals("pages")) {
                json(exchange, 200, new JSONObject().put("pages", data.getJSONArray("pages")));
            } else if (get && content.has(path)) {
                json(exchange, 200, content.getJSONObject(path));
            } else if (get && path.startsWith("images/")) {
                image(exchange, path.substring(7));
            } else {
                json(exchange, 404, new JSONObject().put("error", "no " + method + " " + path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                json(exchange, 500, new JSONObject().put("error", String.valueOf(e)));
            } catch (Exception ignored) {
                // The reply had already begun; closing the exchange is all that is left.
            }
        } finally {
            exchange.close();
        }
    }

    private void login(HttpExchange exchange, String code) throws IOException, JSONException {
        for (JSONObject guest : guests.values()) {
            if (guest.getString("code").equals(code)) {
                json(exchange, 200, new JSONObject().put("guest", guest(guest)));
                return;
            }
        }
        json(exchange, 404, new JSONObject().put("error", "no guest with code " + code));
    }

    private void update(HttpExchange exchange, int id, MultipartForm form) throws IOException, JSONException {
        JSONObject guest = guests.get(id);
        if (guest == null) {
            json(exchange, 404, new JSONObject().put("error", "no guest " + id));
            return;
        }
        guest.put("firstname", form.text("voornaam"));
        guest.put("lastname", form.text("achternaam"));
        guest.put("prefix", form.text("tussenvoegsel"));
        guest.put("company", form.text("bedrijfsnaam"));
        if (form.file("profilePhoto") != null) {
            guest.put("photo", upload(form.file("profilePhoto")));
        }
        json(exchange, 200, new JSONObject().put("guest", guest(guest)));
    }

    private void feed(HttpExchange exchange, int fromId) throws IOException, JSONException {
        JSONArray items = new JSONArray();
        for (JSONObject shout : shouts) {
            if (items.length() < FEED_PAGE && (fromId == -1 || shout.getInt("id") < fromId)) {
                items.put(feedItem(shout));
            }
        }
        json(exchange, 200, new JSONObject().put("items", items));
    }

    private void shout(HttpExchange exchange, MultipartForm form) throws IOException, JSONException {
        JSONObject shout = new JSONObject()
                .put("id", shouts.isEmpty() ? 1 : shouts.get(0).getInt("id") + 1)
                .put("name", form.text("name"))
                .put("company", form.text("company"))
                .put("guestId", Integer.parseInt(form.text("guestid")))
                .put("profilePhoto", form.text("profilePhoto"))
                .put("at", System.currentTimeMillis() / 1000)
                .put("message", form.text("message"));
        if (form.file("photo") != null) {
            shout.put("photo", upload(form.file("photo")));
        }
        shouts.add(0, shout);
        json(exchange, 201, feedItem(shout));
    }

    private void measure(HttpExchange exchange, byte[] body) throws IOException, JSONException {
        beaconPosts++;
        if (failing > 0) {
            failing--;
            json(exchange, 500, new JSONObject().put("error", "failing on request"));
            return;
        }
        JSONObject post = new JSONObject(new String(read(new InflaterInputStream(new ByteArrayInputStream(body))), StandardCharsets.UTF_8));
        JSONArray posted = post.getJSONArray("measurements");
        for (int i = 0; i < posted.length(); i++) {
            JSONObject measurement = new JSONObject(posted.getJSONObject(i).toString())
                    .put("device", post.opt("device"))
                    .put("guestId", post.opt("guestId"));
            measurements.add(measurement);
            System.out.println("measurement " + measurement);
        }
        json(exchange, 200, data.getJSONObject("beacons"));
    }

    /** GUEST as GuestFactory reads it; the display name is made from the stored parts. */
    private static JSONObject guest(JSONObject guest) throws JSONException {
        String prefix = guest.optString("prefix");
        return new JSONObject()
                .put("id", guest.getInt("id"))
                .put("name", guest.optString("firstname") + (prefix.isEmpty() ? "" : " " + prefix) + " " + guest.optString("lastname"))
                .put("firstname", guest.optString("firstname"))
                .put("prefix", prefix)
                .put("lastname", guest.optString("lastname"))
                .put("company", guest.optString("company"))
                .put("profilePhoto", guest.getString("photo"));
    }

    /** A shout as a FeedItem: its header, then its text and photo when it has them. */
    private static JSONObject feedItem(JSONObject shout) throws JSONException {
        JSONArray blocks = new JSONArray().put(block("shoutHeader", new JSONObject()
                .put("title", shout.getString("name"))
                .put("subtitle", shout.getString("company"))
                .put("at", shout.getLong("at"))));
        if (shout.has("message")) {
            blocks.put(block("text", new JSONObject().put("content", shout.getString("message"))));
        }
        if (shout.has("photo")) {
            blocks.put(block("image", new JSONObject().put("url", shout.getString("photo"))));
        }
        return new JSONObject().put("id", shout.getInt("id")).put("blocks", blocks);
    }

    private static JSONObject block(String type, JSONObject options) throws JSONException {
        return new JSONObject().put("type", type).put("options", options);
    }

    /** Keeps an uploaded image and answers the URL it is served at. */
    private String upload(byte[] image) {
        String name = "upload-" + (uploads.size() + 1) + ".png";
        uploads.put(name, image);
        return BASE + "images/" + name;
    }

    /** An uploaded image, or else a file in the images directory beside the data file. */
    private void image(HttpExchange exchange, String name) throws IOException, JSONException {
        File file = new File(images, name);
        byte[] image = uploads.containsKey(name) ? uploads.get(name)
                : !name.contains("/") && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        if (image == null) {
            json(exchange, 404, new JSONObject().put("error", "no image " + name));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, image.length);
        exchange.getResponseBody().write(image);
    }

    private static MultipartForm form(HttpExchange exchange, byte[] body) {
        return new MultipartForm(exchange.getRequestHeaders().getFirst("Content-Type"), body);
    }

    private static int fromId(String query) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("from_id=")) {
                return Integer.parseInt(URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8));
            }
        }
        return -1;
    }

    private JSONObject resolve(JSONObject object) throws JSONException {
        return new JSONObject(object.toString().replace(BASE, getBaseUrl()));
    }

    private void json(HttpExchange exchange, int status, JSONObject object) throws IOException {
        byte[] bytes = object.toString().replace(BASE, getBaseUrl()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static byte[] read(InputStream in) throws IOException {
        byte[] bytes = in.readAllBytes();
        in.close();
        return bytes;
    }

    public static void main(String[] args) throws IOException {
        EventApiServer server = new EventApiServer(Integer.parseInt(args[0]), new File(args[1]));
        server.start();
        System.out.println("Event API stub for " + args[1] + " at " + server.getBaseUrl());
    }
}
