/*
 * Backend replacement (see BackendServer): the endpoints of events, blocks, seats, prices, event booking and event creation (J20, J21).
 */
package backend;

import com.google.gson.JsonObject;

class Events {
    private final BackendServer server;

    Events(BackendServer server) {
        this.server = server;
    }

    /** v1/events, getEventsList (category CRICKET): the events (tournaments) with their matches. */
    JsonObject list(JsonObject body) {
        throw new BackendServer.Fail(404, "Not found");
    }

    /** v1/free_seat for an event block: the seat plan with held seats taken. */
    JsonObject freeSeat(JsonObject body) {
        throw new BackendServer.Fail(404, "Not found");
    }

    /** v1/get_price (getPriceQuote) for an event block. */
    JsonObject price(JsonObject body) {
        throw new BackendServer.Fail(404, "Not found");
    }

    /** v1/add_event (addEvent) for an event: holds the seats or the count, makes the invoice. */
    JsonObject book(JsonObject body) {
        throw new BackendServer.Fail(404, "Not found");
    }
}
