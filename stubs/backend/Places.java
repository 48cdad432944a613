/*
 * Backend replacement (see BackendServer): the endpoints of home lists, near by, business search and profile, favourites, offers, invite (J9 to J17).
 */
package backend;

class Places {
    private final BackendServer server;

    Places(BackendServer server) {
        this.server = server;
    }
}
