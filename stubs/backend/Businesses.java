/*
 * Backend replacement (see BackendServer): the endpoints of business search, business profile, favourites, special offers (J11, J13 to J15).
 */
package backend;

class Businesses {
    private final BackendServer server;

    Businesses(BackendServer server) {
        this.server = server;
    }
}
