/*
 * Backend replacement (see BackendServer): the endpoints of bus towns, trips, seats, prices, bus booking (J22).
 */
package backend;

class Buses {
    private final BackendServer server;

    Buses(BackendServer server) {
        this.server = server;
    }
}
