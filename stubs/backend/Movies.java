/*
 * Backend replacement (see BackendServer): the endpoints of movies, show times, seats, prices, movie booking (J19).
 */
package backend;

import com.google.gson.JsonObject;

class Movies {
    private final BackendServer server;

    Movies(BackendServer server) {
        this.server = server;
    }

    /** v1/events, getEvents (category MOVIE): the movies with their cast. */
    JsonObject list(JsonObject body) {
        throw new BackendServer.Fail(404, "Not found");
    }
}
