/*
 * Backend replacement (see BackendServer): the endpoints of events, blocks, seats, prices, event booking and event creation (J20, J21).
 */
package backend;

class Events {
    private final BackendServer server;

    Events(BackendServer server) {
        this.server = server;
    }
}
