/*
 * Backend replacement (see BackendServer): the endpoints of movies, show times, seats, prices, movie booking.
 * Seed data in movies.json; seats a booking holds are kept in data "movie_holds" (show time id -> seat ids).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

class Movies {
    private static final String[] MOVIE_KEYS = {"eventId", "id", "name", "imdb_rate", "genre", "duration", "summery",
            "banner", "trailer", "startDate", "endDate", "directed_by", "produced_by", "written_by", "music_by", "cast"};

    private final BackendServer server;

    Movies(BackendServer server) {
        this.server = server;
        server.seed("movies.json");
        server.data.add("movie_holds", new JsonObject());
        server.route("v1/movie_data", this::movieData);
        server.route("v1/price", this::price);
    }

    /** v1/events, getEvents (category MOVIE): the movies now showing with their cast. */
    JsonObject list(JsonObject body) {
        String today = LocalDate.now().toString();
        JsonArray out = new JsonArray();
        for (JsonElement m : server.data.getAsJsonArray("movies")) {
            JsonObject movie = movie(BackendServer.str(m.getAsJsonObject(), "eventId"));
            if (movie.get("startDate").getAsString().compareTo(today) <= 0
                    && movie.get("endDate").getAsString().compareTo(today) >= 0) {
                out.add(movie);
            }
        }
        return BackendServer.success(out);
    }

    /** v1/movie_data, getMovieData: the movie and its show times by date, then theatre. */
    private JsonObject movieData(JsonObject body) {
        String movieId = BackendServer.str(body, "movie_id");
        if (find("movies", "eventId", movieId) == null) {
            return BackendServer.reply(false, "Movie not found");
        }
        TreeMap<String, TreeMap<String, JsonArray>> byDate = new TreeMap<>();
        for (JsonElement s : server.data.getAsJsonArray("show_times")) {
            JsonObject show = s.getAsJsonObject();
            if (movieId.equals(BackendServer.str(show, "eventId"))) {
                JsonObject time = new JsonObject();
                time.addProperty("showTimeId", BackendServer.str(show, "showTimeId"));
                time.addProperty("showTime", BackendServer.str(show, "showTime"));
                byDate.computeIfAbsent(date(show), d -> new TreeMap<>())
                        .computeIfAbsent(BackendServer.str(show, "theaterId"), t -> new JsonArray()).add(time);
            }
        }
        JsonArray dates = new JsonArray();
        byDate.forEach((date, theaters) -> {
            JsonArray list = new JsonArray();
            theaters.forEach((theaterId, times) -> {
                JsonObject theater = find("theaters", "theaterId", theaterId);
                JsonObject shown = new JsonObject();
                for (String key : new String[] {"theaterId", "theaterName", "location", "source_name"}) {
                    shown.add(key, theater.get(key));
                }
                shown.add("showTime", times);
                list.add(shown);
            });
            JsonObject day = new JsonObject();
            day.addProperty("showDate", date);
            day.add("theaters", list);
            dates.add(day);
        });
        JsonObject data = new JsonObject();
        data.add("movie", movie(movieId));
        data.add("show_time_theaters", dates);
        return BackendServer.success(data);
    }

    /** v1/free_seat for a movie show time: the seat plan with held seats taken. */
    JsonObject freeSeat(JsonObject body) {
        JsonObject show = show(body);
        JsonObject theater = find("theaters", "theaterId", BackendServer.str(show, "theaterId"));
        JsonArray categories = new JsonArray();
        for (JsonElement c : theater.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            JsonArray seats = new JsonArray();
            int top = 0;
            for (JsonElement row : category.getAsJsonArray("rows")) {
                for (int n = 1; n <= category.get("seats").getAsInt(); n++) {
                    String id = row.getAsString() + n;
                    JsonObject status = new JsonObject();
                    status.addProperty("seatId", id);
                    status.addProperty("alias", id);
                    status.addProperty("bookable", "true");
                    status.addProperty("reserved", String.valueOf(held(show).contains(new JsonPrimitive(id))));
                    JsonObject seat = new JsonObject();
                    seat.addProperty("left", 8 + (n - 1) * 40);
                    seat.addProperty("top", 8 + top * 40);
                    seat.addProperty("width", 32);
                    seat.addProperty("height", 32);
                    seat.add("resourceData", status);
                    seats.add(seat);
                }
                top++;
            }
            JsonObject shown = new JsonObject();
            shown.add("category", category.get("category"));
            shown.add("categoryname", category.get("categoryname"));
            shown.add("ticket_price", category.get("ticket_price"));
            shown.add("data", seats);
            categories.add(shown);
        }
        JsonObject plan = new JsonObject();
        plan.add("showCategories", theater.get("showCategories"));
        plan.add("value", categories);
        plan.add("seats", new JsonArray());
        JsonObject event = new JsonObject();
        event.add("source", theater.get("source_name"));
        event.add("session_id", show.get("showTimeId"));
        event.add("event_data", plan);
        JsonObject data = new JsonObject();
        data.add("event", event);
        data.add("payment_gateway", BackendServer.pick(server.data.getAsJsonArray("movie_payment_methods"), "id", "name"));
        return BackendServer.success(data);
    }

    /** v1/price, getPrice: adult and child prices of the category times the counts, the promo, the methods. */
    private JsonObject price(JsonObject body) {
        Quote quote;
        try {
            quote = quote(body, BackendServer.str(body, "seat_numbers"));
        } catch (Refused r) {
            return BackendServer.reply(false, r.getMessage());
        }
        JsonArray lines = new JsonArray();
        line(lines, "Adult x " + quote.adult, quote.adultAmount);
        if (quote.child > 0) {
            line(lines, "Child x " + quote.child, quote.childAmount);
        }
        if (quote.total != quote.subtotal) {
            line(lines, "Promo discount", quote.total - quote.subtotal);
        }
        line(lines, "Total", quote.total);
        JsonObject analytics = new JsonObject();
        analytics.addProperty("total_ga", money(quote.total));
        JsonObject data = new JsonObject();
        data.add("price_data", lines);
        data.add("analytics_data", analytics);
        data.add("payment_gateway", server.data.getAsJsonArray("movie_payment_methods").deepCopy());
        JsonObject reply = BackendServer.reply(true, quote.promo.isEmpty() ? "Success" : "Promo code applied");
        reply.add("data", data);
        return reply;
    }

    /** v1/add_event (addEventForm) for a movie: holds the seats, makes the invoice. */
    JsonObject book(JsonObject body) {
        String userKey = BackendServer.str(body, "user_key");
        if (server.user(userKey) == null) {
            return BackendServer.reply(false, "Please log in to book.");
        }
        Quote quote;
        try {
            quote = quote(body, BackendServer.str(body, "seat_numbers"));
        } catch (Refused r) {
            return BackendServer.reply(false, r.getMessage());
        }
        JsonArray held = held(quote.show);
        for (String seat : quote.seats) {
            held.add(seat);
        }
        JsonObject item = new JsonObject();
        item.add("event_id", quote.show.get("eventId"));
        item.addProperty("name", BackendServer.str(find("movies", "eventId", BackendServer.str(quote.show, "eventId")), "name"));
        item.add("showtime_id", quote.show.get("showTimeId"));
        item.addProperty("date", date(quote.show));
        item.add("time", quote.show.get("showTime"));
        item.add("venue", quote.theater.get("theaterName"));
        item.add("category", quote.category.get("categoryname"));
        item.addProperty("seats", String.join(", ", quote.seats));
        item.addProperty("adult", quote.adult);
        item.addProperty("child", quote.child);
        item.addProperty("count", quote.adult + quote.child);
        JsonArray items = new JsonArray();
        items.add(item);
        return server.invoice(userKey, "MOVIE", items, quote.total, BackendServer.str(body, "payment"));
    }

    /** What a price or booking request comes to: its show, category, free seats, counts and amounts. */
    private static final class Quote {
        JsonObject show, theater, category;
        List<String> seats = new ArrayList<>();
        int adult, child;
        double adultAmount, childAmount, subtotal, total;
        String promo;
    }

    private Quote quote(JsonObject body, String seatList) {
        Quote q = new Quote();
        q.show = show(body);
        q.theater = find("theaters", "theaterId", BackendServer.str(q.show, "theaterId"));
        for (JsonElement c : q.theater.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("category").getAsString().equals(BackendServer.str(body, "seat_category_id"))) {
                q.category = c.getAsJsonObject();
            }
        }
        if (q.category == null) {
            throw new BackendServer.Fail(400, "Unknown seat category");
        }
        for (String seat : seatList == null ? new String[0] : seatList.split(",")) {
            if (!seat.trim().isEmpty()) {
                q.seats.add(seat.trim());
            }
        }
        q.adult = count(body, "adult");
        q.child = count(body, "child");
        JsonObject prices = q.category.getAsJsonObject("ticket_price");
        if (q.seats.isEmpty() || q.adult + q.child != q.seats.size()
                || q.child > 0 && prices.get("Child").getAsInt() == 0) {
            throw new BackendServer.Fail(400, "Seat counts do not match the seats");
        }
        for (String seat : q.seats) {
            if (!inCategory(q.category, seat) || q.seats.indexOf(seat) != q.seats.lastIndexOf(seat)) {
                throw new BackendServer.Fail(400, "No seat " + seat + " in " + q.category.get("categoryname").getAsString());
            }
            if (held(q.show).contains(new JsonPrimitive(seat))) {
                throw new Refused("Seat " + seat + " is already reserved. Please pick another one.");
            }
        }
        q.adultAmount = q.adult * prices.get("Adult").getAsDouble();
        q.childAmount = q.child * prices.get("Child").getAsDouble();
        q.subtotal = q.adultAmount + q.childAmount;
        q.promo = BackendServer.str(body, "promo_code") == null ? "" : BackendServer.str(body, "promo_code").trim();
        if (!q.promo.isEmpty() && !knownPromo(q.promo)) {
            throw new Refused("Invalid promo code.");
        }
        q.total = server.discounted(q.promo, q.subtotal);
        return q;
    }

    /** A request the server answers with api_status false and this message (the app shows it). */
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** The movie of data.json "movies" with its details from "movie_details", under the app's keys. */
    private JsonObject movie(String eventId) {
        JsonObject movie = find("movies", "eventId", eventId).deepCopy();
        JsonObject details = find("movie_details", "eventId", eventId);
        if (details != null) {
            details.entrySet().forEach(e -> movie.add(e.getKey(), e.getValue().deepCopy()));
        }
        JsonArray one = new JsonArray();
        one.add(movie);
        return BackendServer.pick(one, MOVIE_KEYS).get(0).getAsJsonObject();
    }

    private JsonObject find(String array, String key, String value) {
        for (JsonElement e : server.data.getAsJsonArray(array)) {
            if (value != null && value.equals(BackendServer.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The show time a request names by showtime_id (and, when sent, its movie and theatre). */
    private JsonObject show(JsonObject body) {
        JsonObject show = find("show_times", "showTimeId", BackendServer.str(body, "showtime_id"));
        String eventId = BackendServer.str(body, "event_id");
        String venueId = BackendServer.str(body, "venue_id");
        if (show == null || eventId != null && !eventId.equals(BackendServer.str(show, "eventId"))
                || venueId != null && !venueId.equals(BackendServer.str(show, "theaterId"))) {
            throw new BackendServer.Fail(404, "No such show time");
        }
        return show;
    }

    private static String date(JsonObject show) {
        return LocalDate.now().plusDays(show.get("day").getAsLong()).toString();
    }

    /** The seat ids held for a show time. */
    private JsonArray held(JsonObject show) {
        JsonObject holds = server.data.getAsJsonObject("movie_holds");
        String id = BackendServer.str(show, "showTimeId");
        if (!holds.has(id)) {
            holds.add(id, new JsonArray());
        }
        return holds.getAsJsonArray(id);
    }

    private static boolean inCategory(JsonObject category, String seat) {
        for (JsonElement row : category.getAsJsonArray("rows")) {
            String r = row.getAsString();
            if (seat.startsWith(r) && seat.substring(r.length()).matches("[1-9][0-9]*")
                    && Integer.parseInt(seat.substring(r.length())) <= category.get("seats").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    private static int count(JsonObject body, String key) {
        String value = BackendServer.str(body, key);
        try {
            int n = value == null || value.isEmpty() ? 0 : Integer.parseInt(value.trim());
            if (n >= 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new BackendServer.Fail(400, "Bad " + key + " count");
    }

    private boolean knownPromo(String code) {
        for (JsonElement p : server.data.getAsJsonArray("promo_codes")) {
            if (code.equalsIgnoreCase(BackendServer.str(p.getAsJsonObject(), "code"))) {
                return true;
            }
        }
        return false;
    }

    private static void line(JsonArray lines, String label, double amount) {
        JsonObject line = new JsonObject();
        line.addProperty("label", label);
        line.addProperty("value", money(amount));
        lines.add(line);
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%,.2f", amount);
    }
}
