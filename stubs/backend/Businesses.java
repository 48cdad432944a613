/*
 * Backend replacement (see BackendServer): the endpoints of business search, business profile, favourites, special offers.
 * Seeded from businesses.json; favourites and redeemed offers are kept per user in memory.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Businesses {
    /** Near me: businesses within this many kilometres of the point sent. */
    static final double NEAR_KM = 10;
    static final int OFFERS_PAGE = 5;

    private final BackendServer server;
    private final Map<String, Set<String>> favourites = new HashMap<>();
    private final Map<String, Set<String>> redeemed = new HashMap<>();

    Businesses(BackendServer server) {
        this.server = server;
        server.seed("businesses.json");
        server.route("v1/search_business", this::searchBusiness);
        server.route("v1/search_business_place", this::searchBusinessPlace);
        server.route("v1/get-cities", this::cities);
        server.route("v1/business", this::business);
        server.route("v1/add_user_favorite", body -> favourite(body, true));
        server.route("v1/user_unfavorite", body -> favourite(body, false));
        server.route("v1/get_user_favorite", this::userFavourites);
        server.route("v1/get_promotions", this::promotions);
        server.route("v1/promotion-by-id", this::promotionById);
        server.route("v1/promotion", this::redeem);
        server.route("v1/resend_promo", this::resend);
    }

    /**
     * v1/search_business: the category's businesses, type 4 near the point sent (nearest first), 3 all, 2 open 24 hours.
     * None found is an error whose message the category screen shows.
     */
    private JsonObject searchBusiness(JsonObject body) {
        String type = BackendServer.str(body, "type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : all()) {
            if (!same(BackendServer.str(body, "category"), BackendServer.str(b, "category_id"))) continue;
            if ("4".equals(type) && !(distance(body, "lat", "lng", b) <= NEAR_KM)) continue;
            if ("2".equals(type) && !"1".equals(BackendServer.str(b, "open_24_hours"))) continue;
            found.add(b);
        }
        if (found.isEmpty()) return BackendServer.reply(false, "No businesses found");
        if ("4".equals(type)) found.sort(Comparator.comparingDouble(b -> distance(body, "lat", "lng", b)));
        return list(found);
    }

    /** v1/search_business_place: the category's businesses whose name holds the text sent, in the city sent, "1" open 24 hours. */
    private JsonObject searchBusinessPlace(JsonObject body) {
        String name = lower(BackendServer.str(body, "business"));
        String city = BackendServer.str(body, "city");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : all()) {
            if (!same(BackendServer.str(body, "category_id"), BackendServer.str(b, "category_id"))) continue;
            if (!lower(BackendServer.str(b, "name")).contains(name)) continue;
            if (city != null && !city.isEmpty() && !city.equalsIgnoreCase(BackendServer.str(b, "city"))) continue;
            if ("1".equals(BackendServer.str(body, "open_24_hours")) && !"1".equals(BackendServer.str(b, "open_24_hours"))) continue;
            found.add(b);
        }
        return list(found);
    }

    /** v1/get-cities: the cities whose name starts with the text typed. */
    private JsonObject cities(JsonObject body) {
        String text = lower(BackendServer.str(body, "name"));
        JsonArray found = new JsonArray();
        for (JsonElement c : server.data.getAsJsonArray("business_cities")) {
            if (lower(BackendServer.str(c.getAsJsonObject(), "name")).startsWith(text)) found.add(c.deepCopy());
        }
        return BackendServer.success(found);
    }

    /** v1/business: one business and whether it is the user's favourite. */
    private JsonObject business(JsonObject body) {
        JsonObject b = find(BackendServer.str(body, "business_id"));
        if (b == null) return BackendServer.reply(false, "Business not found");
        JsonObject out = BackendServer.reply(true, "Success");
        out.add("data", b.deepCopy());
        out.addProperty("favorite", of(favourites, BackendServer.str(body, "user_key")).contains(BackendServer.str(b, "id")));
        return out;
    }

    /** v1/add_user_favorite and v1/user_unfavorite. */
    private JsonObject favourite(JsonObject body, boolean add) {
        String userKey = BackendServer.str(body, "user_key");
        if (server.user(userKey) == null) return BackendServer.reply(false, "Please log in");
        JsonObject b = find(BackendServer.str(body, "business_id"));
        if (b == null) return BackendServer.reply(false, "Business not found");
        if (add) {
            of(favourites, userKey).add(BackendServer.str(b, "id"));
            return BackendServer.reply(true, "Added to favourites");
        }
        of(favourites, userKey).remove(BackendServer.str(b, "id"));
        return BackendServer.reply(true, "Removed from favourites");
    }

    /** v1/get_user_favorite: the user's favourite businesses, with their first image. */
    private JsonObject userFavourites(JsonObject body) {
        String userKey = BackendServer.str(body, "user_key");
        if (server.user(userKey) == null) return BackendServer.reply(false, "Please log in");
        JsonArray data = new JsonArray();
        for (String id : of(favourites, userKey)) {
            JsonObject b = find(id);
            if (b == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.add("name", b.get("name"));
            JsonArray images = b.has("image") && b.get("image").isJsonArray() ? b.getAsJsonArray("image") : new JsonArray();
            String base = BackendServer.str(b, "image_base");
            item.addProperty("image", images.size() == 0 ? "http://127.0.0.1/img/business.png"
                    : (base == null ? "" : base) + BackendServer.str(images.get(0).getAsJsonObject(), "img"));
            data.add(item);
        }
        JsonObject out = BackendServer.reply(true, data.size() == 0 ? "You have no favourite businesses yet" : "Success");
        out.add("data", data);
        return out;
    }

    /** v1/get_promotions: one page of offers (page 0 or 1 is the first), each marked redeemed or not for the user. */
    private JsonObject promotions(JsonObject body) {
        JsonArray offers = server.data.getAsJsonArray("offers");
        int pages = Math.max(1, (offers.size() + OFFERS_PAGE - 1) / OFFERS_PAGE);
        int page = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
        if (page > pages) return BackendServer.reply(false, "No more offers");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * OFFERS_PAGE; i < Math.min(offers.size(), page * OFFERS_PAGE); i++) {
            items.add(offer(offers.get(i).getAsJsonObject(), BackendServer.str(body, "user_key")));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("current", page);
        data.addProperty("total_pages", pages);
        return BackendServer.success(data);
    }

    /** v1/promotion-by-id: one offer, marked redeemed or not for the user. */
    private JsonObject promotionById(JsonObject body) {
        JsonObject o = findOffer(BackendServer.str(body, "id"));
        if (o == null) return BackendServer.reply(false, "Offer not found");
        return BackendServer.success(offer(o, BackendServer.str(body, "user_key")));
    }

    /** v1/promotion: redeems the offer once per user and sends the voucher code to the user's mobile. */
    private JsonObject redeem(JsonObject body) {
        String userKey = BackendServer.str(body, "user_key");
        JsonObject user = server.user(userKey);
        if (user == null) return BackendServer.reply(false, "Please log in to redeem this offer");
        JsonObject o = findOffer(BackendServer.str(body, "promotion_id"));
        if (o == null) return BackendServer.reply(false, "Offer not found");
        if (!of(redeemed, userKey).add(BackendServer.str(o, "id"))) {
            return BackendServer.reply(false, "You have already redeemed this offer");
        }
        String count = BackendServer.str(o, "num_of_redeem");
        o.addProperty("num_of_redeem", String.valueOf((count == null ? 0 : Integer.parseInt(count)) + 1));
        server.sendCode(BackendServer.str(user, "mobile"));
        return BackendServer.reply(true, "Your voucher code was sent to " + BackendServer.str(user, "mobile"));
    }

    /** v1/resend_promo: a new voucher code for an offer the user redeemed. */
    private JsonObject resend(JsonObject body) {
        String userKey = BackendServer.str(body, "user_key");
        JsonObject user = server.user(userKey);
        if (user == null) return BackendServer.reply(false, "Please log in");
        if (!of(redeemed, userKey).contains(BackendServer.str(body, "promotion_id"))) {
            return BackendServer.reply(false, "You have not redeemed this offer");
        }
        server.sendCode(BackendServer.str(user, "mobile"));
        return BackendServer.reply(true, "Your voucher code was sent again to " + BackendServer.str(user, "mobile"));
    }

    private JsonObject offer(JsonObject o, String userKey) {
        JsonObject copy = BackendServer.pick(single(o), "id", "name", "image", "num_of_redeem", "description",
                "business_id", "business_name").get(0).getAsJsonObject();
        copy.addProperty("user_redeem", of(redeemed, userKey).contains(BackendServer.str(o, "id")) ? "1" : "0");
        return copy;
    }

    private static JsonArray single(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private JsonObject list(List<JsonObject> found) {
        JsonArray items = new JsonArray();
        found.forEach(items::add);
        return BackendServer.success(BackendServer.pick(items, "id", "name", "address", "open_24_hours", "city"));
    }

    private List<JsonObject> all() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement b : server.data.getAsJsonArray("businesses")) out.add(b.getAsJsonObject());
        return out;
    }

    private JsonObject find(String id) {
        for (JsonObject b : all()) {
            if (id != null && id.equals(BackendServer.str(b, "id"))) return b;
        }
        return null;
    }

    private JsonObject findOffer(String id) {
        for (JsonElement o : server.data.getAsJsonArray("offers")) {
            if (id != null && id.equals(BackendServer.str(o.getAsJsonObject(), "id"))) return o.getAsJsonObject();
        }
        return null;
    }

    private static Set<String> of(Map<String, Set<String>> byUser, String userKey) {
        return byUser.computeIfAbsent(userKey == null ? "" : userKey, k -> new LinkedHashSet<>());
    }

    private static boolean same(String a, String b) {
        return a != null && a.equals(b);
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase();
    }

    /** Kilometres between the point in the request and the business; NaN when either lacks coordinates. */
    private static double distance(JsonObject body, String latKey, String lngKey, JsonObject b) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(BackendServer.str(body, latKey)));
            double lng1 = Math.toRadians(Double.parseDouble(BackendServer.str(body, lngKey)));
            double lat2 = Math.toRadians(Double.parseDouble(BackendServer.str(b, "latitude")));
            double lng2 = Math.toRadians(Double.parseDouble(BackendServer.str(b, "longitude")));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (NullPointerException | NumberFormatException e) {
            return Double.NaN;
        }
    }
}
