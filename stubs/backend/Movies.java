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

    /** v1/free_seat for a movie show time: the seat plan with held seats taken. */
    JsonObject freeSeat(JsonObject body) {
        throw new BackendServer.Fail(404, "Not found");
    }

    /** v1/add_event (addEventForm) for a movie: holds the seats, makes the invoice. */
    JsonObject book(JsonObject body) {
        throw new BackendServer.Fail(404, "Not found");
    }
}
