/*
 * Backend replacement (see BackendServer): the endpoints of events, blocks, seats, prices, event booking and event creation.
 * Seed data: events.json (blocks by match_date_id with prices, images, seat plans or a capacity; payment methods).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

class Events {
    private final BackendServer server;
    /** The promo code of each user's last price quote, by user key and block id; the booking pays that price. */
    private final Map<String, String> quotedPromo = new HashMap<>();

    Events(BackendServer server) {
        this.server = server;
        server.seed("events.json");
        server.route("v1/event_blocks", this::blocks);
        server.route("v1/create-own-event-mobile-binary", this::createEvent);
    }

    /** v1/events, getEventsList (category CRICKET): the events (tournaments) with their matches. */
    JsonObject list(JsonObject body) {
        JsonObject out = BackendServer.reply(true, "Success");
        out.add("data", BackendServer.pick(server.data.getAsJsonArray("events"), "tournament_id", "tournament",
                "tournament_date", "source", "trailer", "image", "description", "match"));
        return out;
    }

    /** v1/event_blocks, getEventBlocks: the blocks of one show (match_date_id) with prices and images. */
    private JsonObject blocks(JsonObject body) {
        JsonArray blocks = new JsonArray();
        for (JsonElement b : server.data.getAsJsonArray("event_blocks")) {
            if (b.getAsJsonObject().get("match_date_id").getAsString().equals(BackendServer.str(body, "event_id"))) {
                blocks.add(b);
            }
        }
        JsonObject data = new JsonObject();
        data.add("block", BackendServer.pick(blocks, "block_id", "block_name", "has_seat_plan", "image", "price"));
        JsonObject out = BackendServer.reply(true, "Success");
        out.add("data", data);
        out.add("payment_gateway", gateways());
        return out;
    }

    /** v1/free_seat for an event block: the seat plan with held seats taken. */
    JsonObject freeSeat(JsonObject body) {
        JsonObject block = block(BackendServer.str(body, "block_id"));
        boolean free = false;
        for (JsonElement s : seats(block)) {
            free |= s.getAsJsonObject().get("status").getAsInt() == 0;
        }
        if (!free) {
            return BackendServer.reply(false, "Tickets are not available.");
        }
        JsonObject seatData = new JsonObject();
        seatData.add("seats", BackendServer.pick(seats(block), "seat_id", "label", "x", "y", "status"));
        JsonObject event = new JsonObject();
        event.addProperty("source", "fyi_cricket");
        event.add("event_data", seatData);
        JsonObject data = new JsonObject();
        data.add("event", event);
        data.add("payment_gateway", gateways());
        return BackendServer.success(data);
    }

    /** v1/get_price (getPriceQuote) for an event block: block price times the count, promo applied. */
    JsonObject price(JsonObject body) {
        JsonObject block = block(BackendServer.str(body, "block_id"));
        int count = Integer.parseInt(BackendServer.str(body, "ticket_count"));
        double unit = unitPrice(block);
        String promo = BackendServer.str(body, "promo_code");
        double total = server.discounted(promo, unit * count);
        if (promo != null && !promo.isEmpty() && total == unit * count) {
            return BackendServer.reply(false, "Invalid promo code.");
        }
        quotedPromo.put(BackendServer.str(body, "user_key") + "/" + BackendServer.str(block, "block_id"), promo);
        JsonArray prices = new JsonArray();
        prices.add(line(BackendServer.str(block, "block_name") + " x " + count, unit * count));
        if (total != unit * count) {
            prices.add(line("Promo discount", total - unit * count));
        }
        prices.add(line("Total", total));
        JsonObject analytics = new JsonObject();
        analytics.addProperty("total_ga", String.format("%.2f", total));
        JsonObject data = new JsonObject();
        data.add("prices", prices);
        data.add("analytics_data", analytics);
        data.add("payment_methods", server.data.get("event_payment_methods").deepCopy());
        return BackendServer.success(data);
    }

    /** v1/add_event (addEvent) for an event: holds the seats or the count, makes the invoice. */
    JsonObject book(JsonObject body) {
        String userKey = BackendServer.str(body, "user_key");
        if (server.user(userKey) == null) {
            return BackendServer.reply(false, "Please log in to book.");
        }
        JsonObject block = block(BackendServer.str(body, "block_id"));
        int count;
        String labels;
        if ("yes".equals(BackendServer.str(body, "free_seating"))) {
            count = Integer.parseInt(BackendServer.str(body, "seat_count"));
            int left = block.get("capacity").getAsInt() - block.get("sold").getAsInt();
            if (count < 1 || count > left) {
                return BackendServer.reply(false, "Only " + left + " tickets are left.");
            }
            block.addProperty("sold", block.get("sold").getAsInt() + count);
            labels = "";
        } else {
            JsonArray wanted = body.getAsJsonArray("seats");
            JsonArray held = new JsonArray();
            for (JsonElement w : wanted) {
                JsonObject seat = seat(block, BackendServer.str(w.getAsJsonObject(), "id"));
                if (seat == null || seat.get("status").getAsInt() != 0) {
                    return BackendServer.reply(false, "Seat " + BackendServer.str(w.getAsJsonObject(), "label")
                            + " is already taken. Please select another one.");
                }
                held.add(seat);
            }
            if (held.size() == 0) {
                return BackendServer.reply(false, "Please select your seats.");
            }
            StringBuilder names = new StringBuilder();
            for (JsonElement s : held) {
                s.getAsJsonObject().addProperty("status", 1);
                names.append(names.length() > 0 ? ", " : "").append(BackendServer.str(s.getAsJsonObject(), "label"));
            }
            count = held.size();
            labels = names.toString();
        }
        double total = server.discounted(quotedPromo.get(userKey + "/" + BackendServer.str(block, "block_id")),
                unitPrice(block) * count);
        JsonObject item = new JsonObject();
        item.addProperty("name", BackendServer.str(body, "tournament_name"));
        item.addProperty("venue", BackendServer.str(body, "ground_name"));
        item.addProperty("date", BackendServer.str(body, "match_date"));
        item.addProperty("time", BackendServer.str(body, "show_time"));
        item.addProperty("block", BackendServer.str(block, "block_name"));
        item.addProperty("seats", labels);
        item.addProperty("count", count);
        item.addProperty("unit_price", unitPrice(block));
        JsonArray items = new JsonArray();
        items.add(item);
        return server.invoice(userKey, "CRICKET", items, total, BackendServer.str(body, "payment"));
    }

    /** v1/create-own-event-mobile-binary (createEvent): stores the event with its show times, ticket groups and image. */
    private JsonObject createEvent(JsonObject body) {
        String name = BackendServer.str(body, "event_name");
        if (name == null || name.trim().isEmpty()) {
            return BackendServer.reply(false, "Event name is required.");
        }
        JsonObject event = body.deepCopy();
        JsonObject image = body.has("image_data") ? body.getAsJsonObject("image_data") : new JsonObject();
        String base64 = BackendServer.str(image, "image");
        if (base64 != null && !base64.isEmpty()) {
            try {
                event.addProperty("image_bytes", Base64.getDecoder().decode(base64).length);
            } catch (IllegalArgumentException e) {
                return BackendServer.reply(false, "The event image could not be read.");
            }
        }
        JsonArray own = server.data.getAsJsonArray("own_events");
        event.addProperty("event_id", "own-" + (own.size() + 1));
        event.addProperty("status", "pending_review");
        own.add(event);
        return BackendServer.reply(true, "Your event has been sent for review.");
    }

    private JsonObject block(String blockId) {
        for (JsonElement b : server.data.getAsJsonArray("event_blocks")) {
            if (b.getAsJsonObject().get("block_id").getAsString().equals(blockId)) {
                return b.getAsJsonObject();
            }
        }
        throw new BackendServer.Fail(404, "No such block");
    }

    private static JsonArray seats(JsonObject block) {
        return block.has("seats") ? block.getAsJsonArray("seats") : new JsonArray();
    }

    private static JsonObject seat(JsonObject block, String seatId) {
        for (JsonElement s : seats(block)) {
            if (s.getAsJsonObject().get("seat_id").getAsString().equals(seatId)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    private static double unitPrice(JsonObject block) {
        return block.getAsJsonArray("price").get(0).getAsJsonObject().get("ticket_amount").getAsDouble();
    }

    private static JsonObject line(String label, double value) {
        JsonObject line = new JsonObject();
        line.addProperty("label", label);
        line.addProperty("value", String.format("%.2f", value));
        return line;
    }

    /** The gateways that the blocks and seat answers name; the summary starts with the first. */
    private JsonArray gateways() {
        JsonArray out = new JsonArray();
        for (JsonElement m : server.data.getAsJsonArray("event_payment_methods")) {
            JsonObject g = new JsonObject();
            g.addProperty("id", m.getAsJsonObject().get("id").getAsInt());
            g.addProperty("name", BackendServer.str(m.getAsJsonObject(), "name"));
            out.add(g);
        }
        return out;
    }
}
