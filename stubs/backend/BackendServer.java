/*
 * Backend replacement: a small working stand-in for the app's server, which can't be had here.
 * JDK HttpServer on 127.0.0.1 with Gson; state lives in memory, seeded from data.json beside this
 * file. Paths, JSON keys and status codes follow what the app's ApiService and models expect.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BackendServer {

    /** An endpoint behind the bearer check: the request's JSON object in, the answer out. */
    interface Endpoint {
        JsonObject answer(JsonObject body);
    }

    /** Ends a request with an HTTP error status and a small JSON error body. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final HttpServer http;
    /** The whole in-memory state, as loaded from data.json and changed by the endpoints. */
    final JsonObject data;
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, Endpoint> routes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    /** Codes sent by SMS or e-mail, by the number or address they went to (the last one only). */
    private Payments payments;
    private final Map<String, String> outbox = new HashMap<>();
    /** The request being answered (one at a time): what a booking sent beside what invoice(...) takes. */
    JsonObject request;

    private BackendServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("data.json"),
                StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        routes.put("v1/check-heartbeat", this::heartbeat);
        routes.put("v1/home/init", this::homeInit);
        new Accounts(this);
        new Places(this);
        new Businesses(this);
        payments = new Payments(this);
        Movies movies = new Movies(this);
        Events events = new Events(this);
        Buses buses = new Buses(this);
        Doctors doctors = new Doctors(this);
        // getEvents (category MOVIE) and getEventsList (CRICKET) share the path.
        routes.put("v1/events", body -> "MOVIE".equals(str(body, "category")) ? movies.list(body) : events.list(body));
        // Other shared paths go by the request's source: "fyi_cricket" (or none) events, "busseat" buses,
        // "doc_nine_nine" doctors, else the movie theatre's source.
        routes.put("v1/free_seat", body -> isEvent(body) ? events.freeSeat(body) : movies.freeSeat(body));
        routes.put("v1/get_price", body -> "busseat".equals(str(body, "source")) ? buses.price(body) : events.price(body));
        routes.put("v1/add_event", body -> isEvent(body) ? events.book(body)
                : "doc_nine_nine".equals(str(body, "source")) ? doctors.book(body) : movies.book(body));
        new Salons(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Changes the app version that check-heartbeat reports (2 = forced update). */
    public void setAppVersion(String android, int updateType) {
        JsonObject version = data.getAsJsonObject("app_version");
        version.addProperty("android", android);
        version.addProperty("status", updateType);
    }

    /** The last code sent to this mobile number or e-mail address, or null. */
    public String outbox(String to) {
        return outbox.get(to);
    }

    /** Sends a new random four-digit code (the app's code sheets take four) to a mobile number or e-mail address: it lands in the outbox. */
    String sendCode(String to) {
        String code = String.format("%04d", random.nextInt(10000));
        outbox.put(to, code);
        return code;
    }

    /** Whether the code is the last one sent to that address; a right code is used up. */
    boolean takeCode(String to, String code) {
        if (to == null || code == null || !code.equals(outbox.get(to))) {
            return false;
        }
        outbox.remove(to);
        return true;
    }

    private static boolean isEvent(JsonObject body) {
        String source = str(body, "source");
        return source == null || source.equals("fyi_cricket");
    }

    /** Registers an endpoint behind the bearer check under its path (as in ApiService, e.g. "v1/user/login"). */
    void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** Merges a seed file beside this class into the state: arrays are appended, other keys set. */
    void seed(String file) {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream(file),
                StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray() && data.has(e.getKey())) {
                    data.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                } else {
                    data.add(e.getKey(), e.getValue());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The amount after the promo code's discount (data "promo_codes": code, percent); unchanged without one. */
    double discounted(String promoCode, double amount) {
        for (JsonElement p : data.getAsJsonArray("promo_codes")) {
            if (promoCode != null && promoCode.equalsIgnoreCase(str(p.getAsJsonObject(), "code"))) {
                return Math.round(amount * (100 - p.getAsJsonObject().get("percent").getAsDouble())) / 100.0;
            }
        }
        return amount;
    }

    /**
     * Makes a pending invoice for a booking (kept in data "invoices") and answers as the booking
     * calls do: data{form, page, invoiceNumber}. See Payments for the page and the methods.
     */
    public JsonObject invoice(String userKey, String kind, JsonArray items, double amount, String paymentMethod) {
        return payments.invoice(userKey, kind, items, amount, paymentMethod);
    }

    /** The invoice with this number as the payments module keeps it (status 4 = paid), or null. */
    public JsonObject invoice(String number) {
        return payments.find(number);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement listening on " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject out;
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Endpoint endpoint = routes.get(path);
            if (endpoint == null && !path.equals("token")) {
                throw new Fail(404, "Not found");
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                throw new Fail(405, "Method not allowed");
            }
            String body = read(ex.getRequestBody());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (endpoint == null) {
                out = token(auth, body);
            } else if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
                throw new Fail(401, "Unauthorized");
            } else {
                JsonElement json;
                try {
                    json = JsonParser.parseString(body.trim().isEmpty() ? "{}" : body); // heartbeat sends none
                } catch (JsonParseException e) {
                    json = null;
                }
                if (json == null || !json.isJsonObject()) {
                    throw new Fail(400, "Bad JSON");
                }
                request = json.getAsJsonObject();
                out = endpoint.answer(request);
                request = null;
            }
        } catch (Fail f) {
            status = f.status;
            out = reply(false, f.getMessage());
        } catch (IllegalStateException | UnsupportedOperationException e) {
            status = 400;
            out = reply(false, "Bad request");
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** token: client_credentials grant with HTTP Basic client authentication. */
    private JsonObject token(String auth, String form) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject client = data.getAsJsonObject("client");
        String expected = str(client, "id") + ":" + str(client, "secret");
        String given;
        try {
            given = auth != null && auth.startsWith("Basic ")
                    ? new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8) : null;
        } catch (IllegalArgumentException e) {
            given = null;
        }
        if (!expected.equals(given)) {
            throw new Fail(401, "invalid_client");
        }
        if (!"client_credentials".equals(fields.get("grant_type"))) {
            throw new Fail(401, "unsupported_grant_type");
        }
        byte[] raw = new byte[24];
        random.nextBytes(raw);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        tokens.add(token);
        JsonObject out = reply(true, "Token issued");
        out.addProperty("access_token", token);
        return out;
    }

    /** v1/check-heartbeat: StatusResponse2, whose flag key is "status". */
    private JsonObject heartbeat(JsonObject body) {
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.add("data", data.get("app_version").deepCopy());
        return out;
    }

    /** v1/home/init: EventListResponse with the home screen's lists and the caller's user. */
    private JsonObject homeInit(JsonObject body) {
        JsonObject home = new JsonObject();
        home.add("mobile_banners", pick(data.getAsJsonArray("banners"), "image"));
        home.add("latest_event", pick(data.getAsJsonArray("events"), "tournament_id", "tournament",
                "tournament_date", "source", "trailer", "image", "description", "match"));
        String today = LocalDate.now().toString();
        JsonArray showing = new JsonArray();
        for (JsonElement m : data.getAsJsonArray("movies")) {
            JsonObject movie = m.getAsJsonObject();
            if (str(movie, "startDate").compareTo(today) <= 0 && str(movie, "endDate").compareTo(today) >= 0) {
                showing.add(movie);
            }
        }
        home.add("now_showing", pick(showing, "eventId", "name", "thumbnailImagePath", "trailer",
                "startDate", "endDate"));
        home.add("latest_offers", pick(data.getAsJsonArray("offers"), "id", "name", "image", "num_of_redeem",
                "description", "business_id", "business_name"));
        JsonObject user = user(str(body, "user_key"));
        JsonObject shown = user == null ? new JsonObject() : user.deepCopy(); // a guest gets an empty user
        shown.remove("password");
        home.add("user", shown);
        home.add("image_ratio", data.get("image_ratio").deepCopy());
        return success(home);
    }

    JsonObject user(String userKey) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (userKey != null && userKey.equals(str(u.getAsJsonObject(), "user_key"))) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject reply(boolean apiStatus, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("api_status", apiStatus);
        out.addProperty("message", message);
        return out;
    }

    /** A successful answer carrying its data. */
    static JsonObject success(JsonElement data) {
        JsonObject out = reply(true, "Success");
        out.add("data", data);
        return out;
    }

    /** Copies of the items holding only the given keys, so served objects carry the model's keys. */
    static JsonArray pick(JsonArray items, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonObject copy = new JsonObject();
            for (String key : keys) {
                if (item.getAsJsonObject().has(key)) {
                    copy.add(key, item.getAsJsonObject().get(key).deepCopy());
                }
            }
            out.add(copy);
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
