/*
 * Backend replacement (see BackendServer): the endpoints of bus towns, trips, seats, prices, bus booking,
 * and the advertisement banners by source, which the doctors and salons screens share. Seed data in buses.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Locale;

class Buses {
    private final BackendServer server;

    Buses(BackendServer server) {
        this.server = server;
        server.seed("buses.json");
        server.route("v1/cities", this::cities);
        server.route("v1/advertisement/get_by_source", this::advertisements);
        server.route("v1/buses", this::buses);
        server.route("v1/seats", this::seats);
        server.route("v1/booking", this::book);
    }

    /** v1/cities (getCities): the towns the buses run between, each once. */
    private JsonObject cities(JsonObject body) {
        JsonArray names = new JsonArray();
        for (JsonElement b : server.data.getAsJsonArray("buses")) {
            for (String key : new String[] {"from_city", "to_city"}) {
                JsonObject city = new JsonObject();
                city.addProperty("name", BackendServer.str(b.getAsJsonObject(), key));
                if (!names.contains(city)) {
                    names.add(city);
                }
            }
        }
        return BackendServer.success(names);
    }

    /** v1/advertisement/get_by_source (getAdvertisement): the banners of the source sent (data "advertisements"). */
    private JsonObject advertisements(JsonObject body) {
        JsonArray ads = new JsonArray();
        for (JsonElement a : server.data.getAsJsonArray("advertisements")) {
            if (a.getAsJsonObject().get("source_id").getAsString().equals(BackendServer.str(body, "source_id"))) {
                ads.add(a);
            }
        }
        return BackendServer.success(BackendServer.pick(ads, "id", "title", "image"));
    }

    /** v1/buses (getBuses): the trips between the two towns on the start date, with free seat counts. */
    private JsonObject buses(JsonObject body) {
        LocalDate date = date(BackendServer.str(body, "start_date"));
        JsonArray trips = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("buses")) {
            JsonObject bus = e.getAsJsonObject();
            if (bus.get("from_city").getAsString().equalsIgnoreCase(BackendServer.str(body, "from_name"))
                    && bus.get("to_city").getAsString().equalsIgnoreCase(BackendServer.str(body, "to_name"))
                    && runs(bus, date)) {
                String trip = date + " " + bus.get("departureTime").getAsString();
                JsonObject t = BackendServer.pick(one(bus), "id", "name", "type", "facilities", "amount", "from_city",
                        "to_city", "departureTime", "arrivalTime", "boardings", "destinations").get(0).getAsJsonObject();
                t.addProperty("trip", trip);
                t.addProperty("number-of-available-seats", seatCount(bus) - held(bus, trip).size());
                trips.add(t);
            }
        }
        if (trips.size() == 0) {
            return BackendServer.reply(false, "Sorry! no busses available");
        }
        return BackendServer.success(trips);
    }

    /** v1/seats (getSeats): the bus's seat plan for the trip; held seats are taken and carry their gender. */
    private JsonObject seats(JsonObject body) {
        JsonObject bus = bus(BackendServer.str(body, "bus"));
        String trip = BackendServer.str(body, "trip");
        if (bus == null || !isTrip(bus, trip)) {
            return BackendServer.reply(false, "No such trip");
        }
        JsonObject held = held(bus, trip);
        JsonArray seats = new JsonArray();
        int perRow = bus.get("per_row").getAsInt();
        for (int i = 0; i < seatCount(bus); i++) {
            String number = String.valueOf(i + 1);
            JsonObject passenger = new JsonObject();
            passenger.addProperty("number", number);
            JsonObject hold = held.getAsJsonObject(number);
            if (hold != null) {
                passenger.addProperty("gender", hold.get("gender").getAsString());
                boolean paid = String.valueOf(Payments.PAID).equals(invoiceStatus(hold));
                passenger.addProperty("state", paid ? "SEAT_BOOKING_CONFIRMED" : "SEAT_BOOKING_PROGRESS");
            } else {
                passenger.addProperty("gender", ladiesOnly(bus, number) ? "FEMALE" : "MALE");
                passenger.addProperty("state", "SEAT_AVAILABLE");
            }
            JsonObject seat = new JsonObject();
            seat.add("resourceData", passenger);
            int column = i % perRow;
            seat.addProperty("left", 8 + column * 48 + (column >= perRow / 2 ? 24 : 0)); // the aisle
            seat.addProperty("top", 8 + (i / perRow) * 48);
            seat.addProperty("width", 40);
            seat.addProperty("height", 40);
            seats.add(seat);
        }
        JsonObject data = new JsonObject();
        data.add("busseat", seats);
        data.add("payment_gateway", BackendServer.pick(server.data.getAsJsonArray("bus_payment_methods"), "id", "name"));
        return BackendServer.success(data);
    }

    /** v1/get_price (getPriceList) for bus seats: the fare times the seats, the promo code applied. */
    JsonObject price(JsonObject body) {
        double fare;
        int count;
        try {
            fare = Double.parseDouble(BackendServer.str(body, "amount"));
            count = Integer.parseInt(BackendServer.str(body, "ticket_count"));
        } catch (NumberFormatException | NullPointerException e) {
            throw new BackendServer.Fail(400, "Bad request");
        }
        String promo = BackendServer.str(body, "promo_code");
        double amount = fare * count;
        double total = server.discounted(promo, amount);
        if (promo != null && !promo.isEmpty() && total == amount) {
            return BackendServer.reply(false, "Invalid promo code");
        }
        JsonArray prices = new JsonArray();
        prices.add(row("Ticket price", money(fare)));
        prices.add(row("Seats", String.valueOf(count)));
        if (total != amount) {
            prices.add(row("Promo " + promo.toUpperCase(Locale.US), "-" + money(amount - total)));
        }
        prices.add(row("Total", money(total)));
        JsonObject analytics = new JsonObject();
        analytics.addProperty("total_ga", money(total));
        JsonObject data = new JsonObject();
        data.add("prices", prices);
        data.add("analytics_data", analytics);
        data.add("payment_methods", server.data.getAsJsonArray("bus_payment_methods").deepCopy());
        return BackendServer.success(data);
    }

    /** v1/booking (bookTicket): holds the seats of the trip for the user and makes the invoice of their fare. */
    private JsonObject book(JsonObject body) {
        String userKey = BackendServer.str(body, "user_key");
        JsonObject bus = bus(BackendServer.str(body, "bus"));
        String trip = BackendServer.str(body, "trip");
        if (server.user(userKey) == null) {
            return BackendServer.reply(false, "Please log in to book your bus");
        }
        if (bus == null || !isTrip(bus, trip)) {
            return BackendServer.reply(false, "No such trip");
        }
        JsonArray places = body.getAsJsonArray("place");
        if (places == null || places.size() != 2 || !bus.getAsJsonArray("destinations").contains(places.get(0))
                || !bus.getAsJsonArray("boardings").contains(places.get(1))) {
            return BackendServer.reply(false, "Please select boarding and destination locations");
        }
        JsonArray seats = body.getAsJsonArray("seats");
        if (seats == null || seats.size() == 0) {
            return BackendServer.reply(false, "Please select your seats");
        }
        JsonObject held = held(bus, trip);
        double fare = bus.get("amount").getAsDouble();
        JsonArray items = new JsonArray();
        for (JsonElement s : seats) {
            String number = BackendServer.str(s.getAsJsonObject(), "number");
            String gender = BackendServer.str(s.getAsJsonObject(), "gender");
            int n = number == null || !number.matches("\\d+") ? 0 : Integer.parseInt(number);
            if (n < 1 || n > seatCount(bus) || held.has(number)) {
                return BackendServer.reply(false, "Seat " + number + " is not available");
            }
            if (!"FEMALE".equals(gender) && !"MALE".equals(gender)) {
                return BackendServer.reply(false, "Please select a gender for seat " + number);
            }
            if ("MALE".equals(gender) && ladiesOnly(bus, number)) {
                return BackendServer.reply(false, "Seat " + number + " is for ladies only");
            }
            JsonObject item = new JsonObject();
            item.addProperty("name", bus.get("name").getAsString());
            item.addProperty("venue", places.get(1).getAsString() + " - " + places.get(0).getAsString());
            item.addProperty("date", trip.split(" ")[0]);
            item.addProperty("time", trip.split(" ")[1]);
            item.addProperty("seat", number);
            item.addProperty("gender", gender);
            item.addProperty("price", fare);
            items.add(item);
            held.add(number, item);
        }
        double amount = server.discounted(BackendServer.str(body, "promo_code"), fare * seats.size());
        String method = BackendServer.str(body, "payment_gateway");
        JsonObject answer = server.invoice(userKey, "busseat", items, amount, method);
        String invoice = answer.getAsJsonObject("data").get("invoiceNumber").getAsString();
        for (JsonElement item : items) {
            JsonObject booking = item.getAsJsonObject().deepCopy();
            booking.addProperty("bus", bus.get("id").getAsString());
            booking.addProperty("trip", trip);
            booking.addProperty("user_key", userKey);
            booking.addProperty("invoiceNumber", invoice);
            server.data.getAsJsonArray("bus_bookings").add(booking);
        }
        return answer;
    }

    private JsonObject bus(String id) {
        for (JsonElement b : server.data.getAsJsonArray("buses")) {
            if (b.getAsJsonObject().get("id").getAsString().equals(id)) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    /** The bookings of the trip's seats, by seat number. */
    private JsonObject held(JsonObject bus, String trip) {
        JsonObject held = new JsonObject();
        for (JsonElement b : server.data.getAsJsonArray("bus_bookings")) {
            JsonObject booking = b.getAsJsonObject();
            if (booking.get("bus").equals(bus.get("id")) && booking.get("trip").getAsString().equals(trip)) {
                held.add(booking.get("seat").getAsString(), booking);
            }
        }
        return held;
    }

    private String invoiceStatus(JsonObject booking) {
        for (JsonElement i : server.data.getAsJsonArray("invoices")) {
            if (i.getAsJsonObject().get("invoiceNumber").equals(booking.get("invoiceNumber"))) {
                return BackendServer.str(i.getAsJsonObject(), "status");
            }
        }
        return null;
    }

    /** A trip is the date of a day the bus runs and its departure time: "2030-05-10 06:30". */
    private static boolean isTrip(JsonObject bus, String trip) {
        String[] parts = trip == null ? new String[0] : trip.split(" ");
        return parts.length == 2 && parts[1].equals(bus.get("departureTime").getAsString()) && runs(bus, date(parts[0]));
    }

    private static boolean runs(JsonObject bus, LocalDate date) {
        for (JsonElement day : bus.getAsJsonArray("days")) {
            if (date != null && day.getAsString().equals(date.getDayOfWeek().name())) {
                return true;
            }
        }
        return false;
    }

    private static LocalDate date(String text) {
        try {
            return text == null ? null : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static int seatCount(JsonObject bus) {
        return bus.get("rows").getAsInt() * bus.get("per_row").getAsInt();
    }

    private static boolean ladiesOnly(JsonObject bus, String number) {
        for (JsonElement n : bus.getAsJsonArray("ladies_only")) {
            if (n.getAsString().equals(number)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray one(JsonObject item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    private static JsonObject row(String label, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("label", label);
        row.addProperty("value", value);
        return row;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
