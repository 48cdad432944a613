/*
 * Backend replacement (see BackendServer): the endpoints of bus towns, trips, seats, prices, bus booking (J22).
 */
package backend;

import com.google.gson.JsonObject;

class Buses {
    private final BackendServer server;

    Buses(BackendServer server) {
        this.server = server;
    }

    /** v1/get_price (getPriceList) for bus seats. */
    JsonObject price(JsonObject body) {
        throw new BackendServer.Fail(404, "Not found");
    }
}
