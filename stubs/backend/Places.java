/*
 * Backend replacement (see BackendServer): the endpoints of home, deep links, near by on the map, businesses near by by name (J9, J10, J12).
 */
package backend;

class Places {
    private final BackendServer server;

    Places(BackendServer server) {
        this.server = server;
    }
}
