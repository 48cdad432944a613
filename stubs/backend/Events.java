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
}
