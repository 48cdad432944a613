/*
 * Backend replacement (see BackendServer): the endpoints of doctors, sessions, appointments, prices (J23).
 */
package backend;

class Doctors {
    private final BackendServer server;

    Doctors(BackendServer server) {
        this.server = server;
    }
}
