/*
 * Backend replacement (see BackendServer): the endpoints of home, deep links, near by on the map, businesses near by by name.
 * Near by reads the shared "businesses" (seeded by Businesses from businesses.json and here from places.json).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Places {
    /** Category ids that stand for every category: the near-by list's "All" and the name search's -1. */
    private static final String ALL = "73", ANY = "-1";

    private final BackendServer server;

    Places(BackendServer server) {
        this.server = server;
        server.seed("places.json");
        server.route("v1/place", body -> near(body, null));
        server.route("v1/placeInDistance", body -> near(body, BackendServer.str(body, "search")));
    }

    /**
     * v1/place and v1/placeInDistance: the category's businesses within "distance" km of lat/lon (whose
     * name holds the text searched, when one is sent), nearest first.
     */
    private JsonObject near(JsonObject body, String search) {
        double lat, lon;
        try {
            lat = Double.parseDouble(BackendServer.str(body, "lat"));
            lon = Double.parseDouble(BackendServer.str(body, "lon"));
        } catch (NullPointerException | NumberFormatException e) {
            return BackendServer.reply(false, "Your location is not known.");
        }
        double within;
        try {
            within = Double.parseDouble(BackendServer.str(body, "distance"));
        } catch (NullPointerException | NumberFormatException e) {
            within = Double.MAX_VALUE;
        }
        String category = BackendServer.str(body, "category");
        boolean anyCategory = category == null || ALL.equals(category) || ANY.equals(category);
        String text = search == null ? "" : search.trim().toLowerCase();
        JsonArray found = new JsonArray();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("businesses")) {
            JsonObject b = e.getAsJsonObject();
            String name = BackendServer.str(b, "name");
            if (!(km(lat, lon, b) <= within)) continue;
            if (!anyCategory && !category.equals(BackendServer.str(b, "category_id"))) continue;
            if (!text.isEmpty() && (name == null || !name.toLowerCase().contains(text))) continue;
            hits.add(b);
        }
        hits.sort(Comparator.comparingDouble(b -> km(lat, lon, b)));
        for (JsonObject b : hits) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "name", "address", "latitude", "longitude"}) {
                item.addProperty(key, BackendServer.str(b, key));
            }
            // Not open around the clock unless the entry says so.
            String open24 = BackendServer.str(b, "open_24_hours");
            item.addProperty("open_24_hours", open24 == null ? "0" : open24);
            found.add(item);
        }
        JsonObject out = BackendServer.reply(true, found.size() + " places found");
        out.add("data", found);
        return out;
    }

    /** Haversine kilometres from the point to the business; NaN when it has no coordinates. */
    private static double km(double lat, double lon, JsonObject b) {
        try {
            double lat2 = Double.parseDouble(BackendServer.str(b, "latitude"));
            double lon2 = Double.parseDouble(BackendServer.str(b, "longitude"));
            double h = Math.pow(Math.sin(Math.toRadians(lat2 - lat) / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon) / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (NullPointerException | NumberFormatException e) {
            return Double.NaN;
        }
    }
}
