/*
 * Backend replacement (see BackendServer): the endpoints of doctors, sessions, appointments, prices.
 * Seed data in doctors.json: a session runs at its hospital at one time on its days of the week (every day
 * without "days"); on a date it has the id "<session>_<date>" and numbers 1 to its max_patients.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Doctors {
    private static final int PAGE_SIZE = 5;
    private final BackendServer server;

    Doctors(BackendServer server) {
        this.server = server;
        server.seed("doctors.json");
        server.route("v1/doc-nine-filter", this::filter);
        server.route("v1/doc-nine-search", this::search);
        server.route("v1/get-next-patient-number", this::nextNumber);
        server.route("v1/make-appointment", this::makeAppointment);
        server.route("v1/price-details", this::priceDetails);
    }

    /** v1/doc-nine-filter (filterDoctors): the doctors, hospitals or specializations whose name holds the text. */
    private JsonObject filter(JsonObject body) {
        String type = BackendServer.str(body, "type");
        String key = "doctor".equals(type) ? "doctors" : "hospital".equals(type) ? "hospitals"
                : "specialization".equals(type) ? "specializations" : null;
        if (key == null) {
            return BackendServer.reply(false, "Unknown search type");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (holds(BackendServer.str(o, "name"), BackendServer.str(body, "name"))) {
                JsonObject item = new JsonObject();
                item.addProperty("title", BackendServer.str(o, "name"));
                item.addProperty("code", BackendServer.str(o, "id"));
                items.add(item);
            }
        }
        return BackendServer.success(items);
    }

    /**
     * v1/doc-nine-search (searchDoctors): the doctors by name with their hospitals and sessions on the date,
     * narrowed by the name, hospital and specialization sent; order_by "M" keeps sessions before 17:00, "E"
     * those from 17:00; doctors by name (DESC backwards), PAGE_SIZE a page.
     */
    private JsonObject search(JsonObject body) {
        LocalDate date = date(BackendServer.str(body, "date"));
        String order = BackendServer.str(body, "order_by");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement d : server.data.getAsJsonArray("doctors")) {
            JsonObject doctor = d.getAsJsonObject();
            JsonObject spec = byId("specializations", BackendServer.str(doctor, "specialization_id"));
            if (!holds(BackendServer.str(doctor, "name"), BackendServer.str(body, "doc_name"))
                    || !holds(BackendServer.str(spec, "name"), BackendServer.str(body, "spec_name"))) {
                continue;
            }
            JsonArray hospitals = new JsonArray();
            for (JsonElement h : server.data.getAsJsonArray("hospitals")) {
                JsonObject hospital = h.getAsJsonObject();
                if (!holds(BackendServer.str(hospital, "name"), BackendServer.str(body, "hosp_name"))) {
                    continue;
                }
                JsonArray sessions = new JsonArray();
                for (JsonElement s : server.data.getAsJsonArray("doctor_sessions")) {
                    JsonObject session = s.getAsJsonObject();
                    String time = BackendServer.str(session, "time");
                    boolean evening = time.compareTo("17:00") >= 0;
                    if (BackendServer.str(doctor, "id").equals(BackendServer.str(session, "doctor_id"))
                            && BackendServer.str(hospital, "id").equals(BackendServer.str(session, "hospital_id"))
                            && runs(session, date) && !("M".equals(order) && evening) && !("E".equals(order) && !evening)) {
                        JsonObject bubble = new JsonObject();
                        bubble.addProperty("label", label(time));
                        bubble.addProperty("session_id", BackendServer.str(session, "id") + "_" + date);
                        bubble.addProperty("date", date.toString());
                        bubble.addProperty("time", label(time));
                        sessions.add(bubble);
                    }
                }
                if (sessions.size() > 0) {
                    JsonObject shown = BackendServer.pick(one(hospital), "name", "address_1", "address_2").get(0)
                            .getAsJsonObject();
                    shown.add("sessions", sessions);
                    hospitals.add(shown);
                }
            }
            if (hospitals.size() > 0) {
                JsonObject group = BackendServer.pick(one(doctor), "title", "name").get(0).getAsJsonObject();
                group.addProperty("specialization", BackendServer.str(spec, "name"));
                group.add("hospitals", hospitals);
                found.add(group);
            }
        }
        Comparator<JsonObject> byName = Comparator.comparing(g -> BackendServer.str(g, "name"));
        found.sort("DESC".equals(order) ? byName.reversed() : byName);
        int pages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int page = Math.max(1, Integer.parseInt(BackendServer.str(body, "page")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            data.add(found.get(i));
        }
        JsonObject info = new JsonObject();
        info.addProperty("page_count", String.valueOf(pages));
        info.addProperty("page", String.valueOf(Math.min(page, Math.max(pages, 1))));
        JsonObject out = BackendServer.reply(true, "Success");
        out.add("page_info", info);
        out.add("data", data);
        return out;
    }

    /** v1/get-next-patient-number (getNextPatientNumber): the session's next number, or that it is full. */
    private JsonObject nextNumber(JsonObject body) {
        String sessionId = BackendServer.str(body, "session_id");
        JsonObject session = session(sessionId);
        if (session == null) {
            return BackendServer.reply(false, "Sorry, This appointment is no longer available.");
        }
        int taken = taken(sessionId);
        JsonObject data = new JsonObject();
        data.addProperty("canBook", taken < session.get("max_patients").getAsInt());
        data.addProperty("next_patient", taken + 1);
        data.addProperty("publicNote", BackendServer.str(session, "public_note"));
        return BackendServer.success(data);
    }

    /** v1/make-appointment (makeAppointment): takes the session's next number for the patient. */
    private JsonObject makeAppointment(JsonObject body) {
        String sessionId = BackendServer.str(body, "session_id");
        JsonObject session = session(sessionId);
        if (server.user(BackendServer.str(body, "user_key")) == null) {
            return BackendServer.reply(false, "Please log in to book your doctor.");
        }
        if (session == null) {
            return BackendServer.reply(false, "Sorry, This appointment is no longer available.");
        }
        int taken = taken(sessionId);
        if (taken >= session.get("max_patients").getAsInt()) {
            return BackendServer.reply(false, "Sorry, this session is full.");
        }
        JsonArray appointments = server.data.getAsJsonArray("doctor_appointments");
        JsonObject appointment = BackendServer.pick(one(body), "user_key", "session_id", "title", "first_name",
                "last_name", "nic", "passport", "mobile", "email", "local").get(0).getAsJsonObject();
        appointment.addProperty("appointment_id", 5001 + appointments.size());
        appointment.addProperty("number", taken + 1);
        appointments.add(appointment);
        JsonObject data = new JsonObject();
        data.addProperty("appointment_id", appointment.get("appointment_id").getAsInt());
        data.add("payment_methods", BackendServer.pick(server.data.getAsJsonArray("doctor_payment_methods"),
                "id", "name"));
        return BackendServer.success(data);
    }

    /** v1/price-details (getPriceDetails): the appointment with the doctor's and hospital's fees, promo applied. */
    private JsonObject priceDetails(JsonObject body) {
        JsonObject appointment = appointment(body);
        JsonObject session = appointment == null ? null : session(BackendServer.str(appointment, "session_id"));
        if (session == null) {
            return BackendServer.reply(false, "No such appointment");
        }
        String promo = BackendServer.str(body, "promo_code");
        double fees = fees(session);
        double total = server.discounted(promo, fees);
        if (promo != null && !promo.isEmpty() && total == fees) {
            return BackendServer.reply(false, "Invalid promo code");
        }
        JsonObject doctor = byId("doctors", BackendServer.str(session, "doctor_id"));
        JsonObject hospital = byId("hospitals", BackendServer.str(session, "hospital_id"));
        JsonObject data = new JsonObject();
        data.addProperty("doctor_name", BackendServer.str(doctor, "title") + " " + BackendServer.str(doctor, "name"));
        data.addProperty("appointment_date", BackendServer.str(appointment, "session_id").split("_")[1]);
        data.addProperty("appointment_time", label(BackendServer.str(session, "time")));
        data.addProperty("hospital_name", BackendServer.str(hospital, "name"));
        data.addProperty("hospital_address_01", BackendServer.str(hospital, "address_1"));
        data.addProperty("hospital_address_02", BackendServer.str(hospital, "address_2"));
        data.add("next_patient", appointment.get("number"));
        JsonArray specs = new JsonArray();
        specs.add(BackendServer.pick(one(byId("specializations", BackendServer.str(doctor, "specialization_id"))),
                "name").get(0));
        data.add("specializations", specs);
        data.addProperty("canBook", !paid(appointment));
        data.addProperty("patient_name", BackendServer.str(appointment, "first_name") + " "
                + BackendServer.str(appointment, "last_name"));
        data.addProperty("patient_nic", BackendServer.str(appointment, "nic"));
        data.addProperty("patient_mobile", BackendServer.str(appointment, "mobile"));
        data.addProperty("patient_email", BackendServer.str(appointment, "email"));
        data.addProperty("patient_passport", BackendServer.str(appointment, "passport"));
        data.addProperty("country", BackendServer.str(appointment, "local"));
        JsonArray prices = new JsonArray();
        prices.add(price("Doctor fee", session.get("doctor_fee").getAsDouble()));
        prices.add(price("Hospital fee", session.get("hospital_fee").getAsDouble()));
        if (total != fees) {
            prices.add(price("Promo discount", total - fees));
        }
        prices.add(price("Total", total));
        data.add("prices", prices);
        JsonObject analytics = new JsonObject();
        analytics.addProperty("total_ga", String.format("%.2f", total));
        data.add("analytics_data", analytics);
        data.add("payment_methods", server.data.getAsJsonArray("doctor_payment_methods").deepCopy());
        return BackendServer.success(data);
    }

    /** v1/add_event (addEventForm) for an appointment: makes the invoice of its fees, promo applied. */
    JsonObject book(JsonObject body) {
        JsonObject appointment = appointment(body);
        JsonObject session = appointment == null ? null : session(BackendServer.str(appointment, "session_id"));
        if (session == null) {
            return BackendServer.reply(false, "No such appointment");
        }
        if (paid(appointment)) {
            return BackendServer.reply(false, "This appointment is paid already.");
        }
        JsonObject doctor = byId("doctors", BackendServer.str(session, "doctor_id"));
        JsonObject item = new JsonObject();
        item.addProperty("name", BackendServer.str(doctor, "title") + " " + BackendServer.str(doctor, "name"));
        item.addProperty("venue", BackendServer.str(byId("hospitals", BackendServer.str(session, "hospital_id")), "name"));
        item.addProperty("date", BackendServer.str(appointment, "session_id").split("_")[1]);
        item.addProperty("time", label(BackendServer.str(session, "time")));
        item.addProperty("seat", "No. " + appointment.get("number").getAsInt());
        double amount = server.discounted(BackendServer.str(body, "promo_code"), fees(session));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject out = server.invoice(BackendServer.str(body, "user_key"), "doc_nine_nine", items, amount,
                BackendServer.str(body, "payment"));
        appointment.addProperty("invoiceNumber", out.getAsJsonObject("data").get("invoiceNumber").getAsString());
        return out;
    }

    /** The caller's appointment by appointment_id and user_key, or null. */
    private JsonObject appointment(JsonObject body) {
        for (JsonElement e : server.data.getAsJsonArray("doctor_appointments")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("appointment_id").getAsString().equals(BackendServer.str(body, "appointment_id"))
                    && BackendServer.str(a, "user_key").equals(BackendServer.str(body, "user_key"))) {
                return a;
            }
        }
        return null;
    }

    /** Whether the appointment's invoice is paid. */
    private boolean paid(JsonObject appointment) {
        JsonObject invoice = server.invoice(BackendServer.str(appointment, "invoiceNumber"));
        return invoice != null && invoice.get("status").getAsInt() == Payments.PAID;
    }

    /** The seeded session of a dated session id ("<session>_<date>") if it runs on that date, else null. */
    private JsonObject session(String sessionId) {
        String[] parts = sessionId == null ? new String[0] : sessionId.split("_");
        JsonObject session = parts.length == 2 ? byId("doctor_sessions", parts[0]) : null;
        return session != null && runs(session, date(parts[1])) ? session : null;
    }

    private int taken(String sessionId) {
        int taken = 0;
        for (JsonElement e : server.data.getAsJsonArray("doctor_appointments")) {
            if (sessionId.equals(BackendServer.str(e.getAsJsonObject(), "session_id"))) {
                taken++;
            }
        }
        return taken;
    }

    /** Whether the session runs on the date: not in the past, on one of its days (every day without any). */
    private static boolean runs(JsonObject session, LocalDate date) {
        if (date == null || date.isBefore(LocalDate.now())) {
            return false;
        }
        if (!session.has("days")) {
            return true;
        }
        for (JsonElement day : session.getAsJsonArray("days")) {
            if (day.getAsString().equals(date.getDayOfWeek().name())) {
                return true;
            }
        }
        return false;
    }

    private static double fees(JsonObject session) {
        return session.get("doctor_fee").getAsDouble() + session.get("hospital_fee").getAsDouble();
    }

    private static JsonObject price(String label, double value) {
        JsonObject price = new JsonObject();
        price.addProperty("label", label);
        price.addProperty("value", String.format("%,.2f", value));
        return price;
    }

    /** "08:30" as the app shows a session: "08:30 AM"; "18:00": "06:00 PM". */
    private static String label(String time) {
        int hour = Integer.parseInt(time.substring(0, 2));
        return String.format("%02d%s %s", hour % 12 == 0 ? 12 : hour % 12, time.substring(2), hour < 12 ? "AM" : "PM");
    }

    private JsonObject byId(String key, String id) {
        for (JsonElement e : server.data.getAsJsonArray(key)) {
            if (BackendServer.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the name holds the text, ignoring case; no text matches every name. */
    private static boolean holds(String name, String text) {
        return text == null || text.trim().isEmpty()
                || name != null && name.toLowerCase().contains(text.trim().toLowerCase());
    }

    private static LocalDate date(String text) {
        try {
            return text == null ? null : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }
}
