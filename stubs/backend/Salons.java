/*
 * Backend replacement (see BackendServer): the endpoints of salons and spas, stylists, treatments, reservations (J24).
 */
package backend;

class Salons {
    private final BackendServer server;

    Salons(BackendServer server) {
        this.server = server;
    }
}
