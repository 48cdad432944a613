/*
 * Backend replacement (see BackendServer): the endpoints of salons and spas, stylists, treatments, reservations.
 * Seeded from salons.json: salons (department 1 salon, 2 spa), treatments, stylists with working hours;
 * reservations are kept in memory and take the stylist's time.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class Salons {
    private static final int PAGE_SIZE = 3;
    private static final DateTimeFormatter START = DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss");

    private final BackendServer server;
    private final JsonArray reservations = new JsonArray();

    Salons(BackendServer server) {
        this.server = server;
        server.seed("salons.json");
        server.route("v1/get_salons_spas", this::salonsSpas);
        server.route("v1/search", this::search);
        server.route("v1/check_stylist_availability", this::availability);
        server.route("v1/get_salon_profile", this::profile);
        server.route("v1/get_more_services", this::moreServices);
        server.route("v1/get_payment_summary", this::paymentSummary);
        server.route("v1/do_reservation", this::reserve);
    }

    /** v1/get_salons_spas: the salons (department 1) or spas (2) to pick, then their treatments. */
    private JsonObject salonsSpas(JsonObject body) {
        String department = BackendServer.str(body, "department");
        JsonArray keywords = new JsonArray();
        for (JsonObject salon : all("salons", "department", department)) {
            keywords.add(keyword(salon, "1".equals(department) ? "Salon" : "Spa"));
        }
        for (JsonObject treatment : all("treatments", "department", department)) {
            keywords.add(keyword(treatment, "Treatment"));
        }
        return BackendServer.success(keywords);
    }

    private static JsonObject keyword(JsonObject item, String category) {
        JsonObject keyword = new JsonObject();
        keyword.add("keywordId", item.get("id"));
        keyword.add("keywordName", item.get("name"));
        keyword.addProperty("categoryId", category.toLowerCase());
        keyword.addProperty("categoryName", category);
        keyword.add("categoryIcon", item.get("icon"));
        return keyword;
    }

    /** v1/search: the stylists of the salon who do the treatment (or any), with their free times that day. */
    private JsonObject search(JsonObject body) {
        String treatmentId = BackendServer.str(body, "treatmentId");
        String date = BackendServer.str(body, "date");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject stylist : all("stylists", "salon_id", BackendServer.str(body, "keywordId"))) {
            for (JsonElement t : stylist.getAsJsonArray("treatments")) {
                if (treatmentId == null || treatmentId.isEmpty() || treatmentId.equals(t.getAsString())) {
                    rows.add(row(stylist, find("treatments", t.getAsString()), date));
                    break;
                }
            }
        }
        int pages = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int page = Math.max(1, Integer.parseInt(BackendServer.str(body, "page")));
        JsonArray data = new JsonArray();
        rows.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(data::add);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("page_count", String.valueOf(pages));
        pageInfo.addProperty("page", String.valueOf(page));
        JsonObject out = BackendServer.reply(true, data.size() == 0 ? "No stylists found." : "Success");
        out.add("data", data);
        out.add("page_info", pageInfo);
        return out;
    }

    /** A stylist as the app's Stylist reads it, for one treatment, with the free ranges of the date. */
    private JsonObject row(JsonObject stylist, JsonObject treatment, String date) {
        JsonObject salon = find("salons", BackendServer.str(stylist, "salon_id"));
        JsonObject row = new JsonObject();
        for (String key : new String[] {"id", "name", "salon_id", "specialization", "description", "image", "rating"}) {
            row.add(key, stylist.get(key));
        }
        row.add("salon_name", salon.get("name"));
        row.add("therapist_id", stylist.get("id"));
        row.add("therapist_name", stylist.get("name"));
        row.add("therapist_image", stylist.get("image"));
        row.add("service_id", treatment.get("service_id"));
        row.add("treatment_id", treatment.get("id"));
        row.add("treatment_name", treatment.get("name"));
        row.add("selected_treatment", treatment.get("name"));
        row.add("treatment_category", treatment.get("category"));
        row.addProperty("duration", treatment.get("duration").getAsString());
        row.addProperty("price", treatment.get("price").getAsString());
        JsonArray ranges = new JsonArray();
        LocalTime from = LocalTime.parse(BackendServer.str(stylist, "opens"));
        LocalTime closes = LocalTime.parse(BackendServer.str(stylist, "closes"));
        for (LocalTime[] taken : taken(BackendServer.str(stylist, "id"), LocalDate.parse(date))) {
            range(ranges, from, taken[0]);
            from = taken[1].isAfter(from) ? taken[1] : from;
        }
        range(ranges, from, closes);
        row.add("time_ranges", ranges);
        return row;
    }

    private static void range(JsonArray ranges, LocalTime start, LocalTime end) {
        if (start.isBefore(end)) {
            JsonObject range = new JsonObject();
            range.addProperty("start", start + ":00");
            range.addProperty("end", end + ":00");
            ranges.add(range);
        }
    }

    /** The stylist's reservations on the date, as start and end times in order. */
    private List<LocalTime[]> taken(String stylistId, LocalDate date) {
        List<LocalTime[]> out = new ArrayList<>();
        for (JsonElement r : reservations) {
            LocalDateTime start = LocalDateTime.parse(BackendServer.str(r.getAsJsonObject(), "start"), START);
            if (stylistId.equals(BackendServer.str(r.getAsJsonObject(), "stylist_id")) && start.toLocalDate().equals(date)) {
                out.add(new LocalTime[] {start.toLocalTime(), start.toLocalTime()
                        .plusMinutes(r.getAsJsonObject().get("minutes").getAsInt())});
            }
        }
        out.sort((a, b) -> a[0].compareTo(b[0]));
        return out;
    }

    /** Whether the stylist works and has no reservation from the start for that many minutes. */
    private boolean free(String stylistId, String start, int minutes) {
        JsonObject stylist = find("stylists", stylistId);
        LocalDateTime from = LocalDateTime.parse(start, START);
        LocalTime begin = from.toLocalTime();
        LocalTime end = begin.plusMinutes(minutes);
        if (stylist == null || begin.isBefore(LocalTime.parse(BackendServer.str(stylist, "opens")))
                || end.isAfter(LocalTime.parse(BackendServer.str(stylist, "closes"))) || end.isBefore(begin)) {
            return false;
        }
        for (LocalTime[] taken : taken(stylistId, from.toLocalDate())) {
            if (begin.isBefore(taken[1]) && taken[0].isBefore(end)) {
                return false;
            }
        }
        return true;
    }

    /** v1/check_stylist_availability: whether the stylist is free at the time sent for the treatment's length. */
    private JsonObject availability(JsonObject body) {
        JsonObject data = new JsonObject();
        data.addProperty("availability", free(BackendServer.str(body, "stylistId"), BackendServer.str(body, "start"),
                Integer.parseInt(BackendServer.str(body, "treatmentDuration"))));
        return BackendServer.success(data);
    }

    /** v1/get_salon_profile: the salon's details and its stylists. */
    private JsonObject profile(JsonObject body) {
        JsonObject salon = find("salons", BackendServer.str(body, "salonId"));
        if (salon == null) {
            return BackendServer.reply(false, "Salon not found");
        }
        return BackendServer.success(details(salon));
    }

    private JsonObject details(JsonObject salon) {
        JsonObject details = new JsonObject();
        details.add("salonName", salon.get("name"));
        details.add("details", salon.get("description"));
        details.addProperty("rating", salon.get("rating").getAsString());
        details.add("salonAddress", salon.get("address"));
        details.add("salonLocation", salon.get("location"));
        details.add("telephone", salon.get("telephone"));
        details.add("mobile", salon.get("mobile"));
        details.add("banners", salon.get("banners"));
        JsonArray stylists = new JsonArray();
        for (JsonObject stylist : all("stylists", "salon_id", BackendServer.str(salon, "id"))) {
            JsonObject treatment = find("treatments", stylist.getAsJsonArray("treatments").get(0).getAsString());
            stylists.add(row(stylist, treatment, LocalDate.now().toString()));
        }
        details.add("stylists", stylists);
        return details;
    }

    /** v1/get_more_services: the stylist's treatments, one group a category. */
    private JsonObject moreServices(JsonObject body) {
        JsonObject stylist = find("stylists", BackendServer.str(body, "stylistId"));
        JsonArray groups = new JsonArray();
        if (stylist != null) {
            List<String> categories = new ArrayList<>();
            for (JsonElement t : stylist.getAsJsonArray("treatments")) {
                String category = BackendServer.str(find("treatments", t.getAsString()), "category");
                if (!categories.contains(category)) {
                    categories.add(category);
                    JsonArray items = new JsonArray();
                    for (JsonElement u : stylist.getAsJsonArray("treatments")) {
                        JsonObject treatment = find("treatments", u.getAsString());
                        if (category.equals(BackendServer.str(treatment, "category"))) {
                            items.add(service(treatment, stylist));
                        }
                    }
                    JsonObject group = new JsonObject();
                    group.add("items", items);
                    groups.add(group);
                }
            }
        }
        JsonObject out = BackendServer.reply(true, groups.size() == 0 ? "No services found." : "Success");
        out.add("data", groups);
        return out;
    }

    /** A treatment as the app's ServiceItem reads it. */
    private static JsonObject service(JsonObject treatment, JsonObject stylist) {
        JsonObject item = new JsonObject();
        for (String key : new String[] {"id", "name", "duration", "price", "category", "service_id"}) {
            item.add(key, treatment.get(key));
        }
        item.add("therapist_id", stylist.get("id"));
        item.add("therapist_name", stylist.get("name"));
        item.add("therapist_image", stylist.get("image"));
        return item;
    }

    /** The treatments sent by id, their total minutes and price. */
    private List<JsonObject> treatments(JsonObject body) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : body.getAsJsonArray("treatments")) {
            JsonObject treatment = find("treatments", id.getAsString());
            if (treatment == null) {
                throw new BackendServer.Fail(400, "Unknown treatment");
            }
            out.add(treatment);
        }
        return out;
    }

    /** v1/get_payment_summary: the treatments and prices, the promo applied, the payment methods. */
    private JsonObject paymentSummary(JsonObject body) {
        JsonObject stylist = find("stylists", BackendServer.str(body, "stylistId"));
        JsonObject salon = find("salons", BackendServer.str(body, "salonId"));
        if (stylist == null || salon == null) {
            return BackendServer.reply(false, "Stylist not found");
        }
        JsonArray services = new JsonArray();
        double total = 0;
        for (JsonObject treatment : treatments(body)) {
            services.add(service(treatment, stylist));
            total += treatment.get("price").getAsDouble();
        }
        String promo = BackendServer.str(body, "promo_code");
        double payable = server.discounted(promo, total);
        JsonArray summary = new JsonArray();
        summary.add(priceRow("Sub total", total));
        if (payable != total) {
            summary.add(priceRow("Discount", payable - total));
        }
        summary.add(priceRow("Total", payable));
        LocalDateTime start = LocalDateTime.parse(BackendServer.str(body, "start"), START);
        JsonObject booking = new JsonObject();
        booking.add("treatments", services);
        booking.addProperty("date", start.toLocalDate().toString());
        booking.addProperty("time", start.toLocalTime().toString() + ":00");
        booking.add("summary", summary);
        JsonObject validation = new JsonObject();
        validation.add("bookingDetails", booking);
        validation.add("paymentGateways", server.data.get("salon_payment_gateways").deepCopy());
        validation.add("salonData", details(salon));
        validation.addProperty("isValidPromoCode", payable != total);
        return BackendServer.success(validation);
    }

    private static JsonObject priceRow(String label, double value) {
        JsonObject row = new JsonObject();
        row.addProperty("label", label);
        row.addProperty("value", String.format(Locale.ROOT, "%.2f", value));
        return row;
    }

    /** v1/do_reservation: takes the stylist's time for all the treatments and makes the invoice. */
    private JsonObject reserve(JsonObject body) {
        String stylistId = BackendServer.str(body, "stylistId");
        String start = BackendServer.str(body, "start");
        int minutes = 0;
        double total = 0;
        JsonArray items = new JsonArray();
        for (JsonObject treatment : treatments(body)) {
            minutes += treatment.get("duration").getAsInt();
            total += treatment.get("price").getAsDouble();
            items.add(treatment.get("name"));
        }
        if (server.user(BackendServer.str(body, "userKey")) == null) {
            return BackendServer.reply(false, "Please log in to book.");
        }
        if (!free(stylistId, start, minutes)) {
            return BackendServer.reply(false, "Time not available. Please try with another time slot.");
        }
        JsonObject reservation = new JsonObject();
        reservation.addProperty("stylist_id", stylistId);
        reservation.addProperty("start", start);
        reservation.addProperty("minutes", minutes);
        reservation.addProperty("user_key", BackendServer.str(body, "userKey"));
        reservations.add(reservation);
        return server.invoice(BackendServer.str(body, "userKey"), "clubsoirte", items,
                server.discounted(BackendServer.str(body, "promo_code"), total), BackendServer.str(body, "paymentGateway"));
    }

    private List<JsonObject> all(String array, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray(array)) {
            if (value != null && value.equals(BackendServer.str(e.getAsJsonObject(), key))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject find(String array, String id) {
        for (JsonElement e : server.data.getAsJsonArray(array)) {
            if (id != null && id.equals(BackendServer.str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
