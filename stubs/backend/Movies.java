/*
 * Backend replacement (see BackendServer): the endpoints of movies, show times, seats, prices, movie booking (J19).
 */
package backend;

class Movies {
    private final BackendServer server;

    Movies(BackendServer server) {
        this.server = server;
    }
}
