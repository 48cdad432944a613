/*
 * Backend replacement (see BackendServer): the endpoints of doctors, sessions, appointments, prices (J23).
 */
package backend;

import com.google.gson.JsonObject;

class Doctors {
    private final BackendServer server;

    Doctors(BackendServer server) {
        this.server = server;
    }

    /** v1/add_event (addEventForm) for an appointment: makes the invoice. */
    JsonObject book(JsonObject body) {
        throw new BackendServer.Fail(404, "Not found");
    }
}
