/*
 * Backend replacement (see BackendServer): invoices that the booking calls make, and the
 * payment endpoints.
 *
 * The card gateway and FriMi are billing services that can't be had here. Their stand-in takes no
 * money: a card invoice stays pending (the gateway page hands straight back to the app, unpaid) and
 * a FriMi request is never approved. Add to bill is the server's own: an invoice is charged to the
 * mobile bill when the booking carries the id of an OTP checked with the right code.
 * Invoice status: 1 pending (gateway), 2 awaiting FriMi, 4 paid. Purchases are the user's invoices.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

class Payments {
    static final int PENDING = 1;
    static final int FRIMI = 2;
    static final int PAID = 4;
    private static final int PAGE_SIZE = 10;

    private final BackendServer server;

    Payments(BackendServer server) {
        this.server = server;
        if (!server.data.has("invoices")) {
            server.data.add("invoices", new JsonArray());
        }
        server.data.add("bill_otps", new JsonArray());
        server.seed("payments.json");
        server.route("v1/get_booking", this::getBooking);
        server.route("v1/user-addtobill-otp", this::sendAddToBillOtp);
        server.route("v1/user-validate-addtobill-otp", this::validateAddToBillOtp);
        server.route("v1/dashboard", this::dashboard);
        server.route("v1/purchase_list", this::purchaseList);
        server.route("v1/purchase_details", this::purchaseDetails);
    }

    /**
     * A pending invoice, and the booking call's answer data{form, page, invoiceNumber}. The items are
     * what was bought, one object each; the purchase shows "name", "venue", "date", "time" of the first,
     * the "seats" or "seat" of all, and the sum of "count" (else one per item); a plain value is a name.
     * paymentMethod is the booking's payment id or gateway name: "20"/FriMi, "200"/add to bill (with the
     * request's mobile_otp_id), else a card.
     */
    JsonObject invoice(String userKey, String kind, JsonArray items, double amount, String paymentMethod) {
        JsonArray invoices = server.data.getAsJsonArray("invoices");
        int id = invoices.size() + 1;
        for (JsonElement i : invoices) {
            id = Math.max(id, i.getAsJsonObject().get("id").getAsInt() + 1);
        }
        String number = "INV-" + (10000 + id);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", id);
        invoice.addProperty("invoiceNumber", number);
        invoice.addProperty("user_key", userKey);
        invoice.addProperty("kind", kind);
        invoice.add("items", items == null ? new JsonArray() : items);
        invoice.addProperty("amount", amount);
        invoice.addProperty("payment_method", paymentMethod);
        invoice.addProperty("status", PENDING);
        invoices.add(invoice);
        JsonObject request = server.request == null ? new JsonObject() : server.request;
        JsonObject page = new JsonObject();
        page.addProperty("form", "");
        page.addProperty("page", "");
        page.addProperty("invoiceNumber", number);
        JsonObject out = BackendServer.reply(true, "Success");
        if (frimi(paymentMethod)) {
            String frimi = BackendServer.str(request, "frimi_id");
            frimi = frimi == null || frimi.isEmpty() ? BackendServer.str(request, "frimi_mobile") : frimi;
            invoice.addProperty("status", FRIMI);
            page.addProperty("page", "payment_processing");
            out.addProperty("message", "A payment request of " + money(amount) + " was sent to FriMi " + frimi
                    + ". Approve it in the FriMi app to complete your booking.");
        } else if (bill(paymentMethod)) {
            JsonObject otp = billOtp(BackendServer.str(request, "mobile_otp_id"));
            if (otp != null) {
                otp.addProperty("used", true);
                invoice.addProperty("status", PAID);
                invoice.addProperty("bill_mobile", BackendServer.str(otp, "mobile"));
            }
        } else {
            page.addProperty("form", "<html><body><form id=\"pay\" data-invoice=\"" + number + "\"><p>Payment of "
                    + money(amount) + "</p><p>The card gateway is not available here: no payment was taken.</p>"
                    + "</form><script>Android.nextScreen('" + number + "');</script></body></html>");
        }
        out.add("data", page);
        return out;
    }

    /** The invoice with this number, or null. */
    JsonObject find(String number) {
        for (JsonElement i : server.data.getAsJsonArray("invoices")) {
            if (number != null && number.equals(BackendServer.str(i.getAsJsonObject(), "invoiceNumber"))) {
                return i.getAsJsonObject();
            }
        }
        return null;
    }

    /** The invoice that the request names, if it is the requesting user's; else null. */
    private JsonObject owned(JsonObject body) {
        JsonObject invoice = find(BackendServer.str(body, "invoice_number"));
        String userKey = BackendServer.str(body, "user_key");
        return invoice != null && userKey != null && userKey.equals(BackendServer.str(invoice, "user_key"))
                ? invoice : null;
    }

    /** v1/get_booking: the invoice's status as the gateway left it, with its details when paid. */
    private JsonObject getBooking(JsonObject body) {
        JsonObject invoice = owned(body);
        if (invoice == null) {
            return BackendServer.reply(false, "No such purchase");
        }
        boolean paid = invoice.get("status").getAsInt() == PAID;
        JsonObject message = new JsonObject();
        message.addProperty("main_title", paid ? "THANK YOU" : "PAYMENT NOT COMPLETED");
        message.addProperty("sub", paid ? "YOUR PAYMENT WAS SUCCESSFUL" : "THE PAYMENT WAS NOT TAKEN");
        JsonObject analytics = new JsonObject();
        analytics.addProperty("event_name", str(first(invoice), "name", BackendServer.str(invoice, "kind")));
        analytics.addProperty("payment_method", BackendServer.str(invoice, "payment_method"));
        analytics.addProperty("ticket_quantity", count(invoice));
        analytics.addProperty("ticket_prices", String.format(Locale.US, "%,.2f", invoice.get("amount").getAsDouble()));
        JsonObject data = new JsonObject();
        data.addProperty("payment_status", paid);
        data.add("purchase_message", message);
        data.add("purchase_info", rows(invoice));
        data.add("analytics_data", analytics);
        return BackendServer.success(data);
    }

    /** v1/user-addtobill-otp: sends a code to the mobile whose bill is to be charged. */
    private JsonObject sendAddToBillOtp(JsonObject body) {
        String mobile = BackendServer.str(body, "mobile");
        if (mobile == null || !mobile.matches("07\\d{8}")) {
            return BackendServer.reply(false, "Please enter a valid mobile number");
        }
        server.sendCode(mobile);
        return BackendServer.reply(true, "We have sent an OTP to " + mobile);
    }

    /** v1/user-validate-addtobill-otp: a right code gives the mobile_otp_id that the booking carries. */
    private JsonObject validateAddToBillOtp(JsonObject body) {
        String mobile = BackendServer.str(body, "mobile");
        if (!server.takeCode(mobile, BackendServer.str(body, "code"))) {
            return BackendServer.reply(false, "The OTP is not valid");
        }
        JsonObject otp = new JsonObject();
        otp.addProperty("id", UUID.randomUUID().toString());
        otp.addProperty("mobile", mobile);
        otp.addProperty("used", false);
        server.data.getAsJsonArray("bill_otps").add(otp);
        JsonObject out = BackendServer.reply(true, "OTP verified");
        out.addProperty("mobile_otp_id", BackendServer.str(otp, "id"));
        return out;
    }

    private JsonObject billOtp(String id) {
        for (JsonElement o : server.data.getAsJsonArray("bill_otps")) {
            JsonObject otp = o.getAsJsonObject();
            if (id != null && id.equals(BackendServer.str(otp, "id")) && !otp.get("used").getAsBoolean()) {
                return otp;
            }
        }
        return null;
    }

    /** v1/dashboard: the user's name and picture, and their paid purchases, newest first. */
    private JsonObject dashboard(JsonObject body) {
        JsonObject user = server.user(BackendServer.str(body, "user_key"));
        if (user == null) {
            return BackendServer.reply(false, "Please log in again");
        }
        JsonObject data = new JsonObject();
        data.add("user", BackendServer.pick(wrap(user), "f_name", "l_name", "image").get(0));
        data.add("purchases", purchases(BackendServer.str(user, "user_key"), String.valueOf(PAID), "id DESC"));
        return BackendServer.success(data);
    }

    /** v1/purchase_list: that user's purchases with the status sent, in the order sent, by page. */
    private JsonObject purchaseList(JsonObject body) {
        JsonArray all = purchases(BackendServer.str(body, "user_key"), BackendServer.str(body, "status"),
                BackendServer.str(body, "order_by"));
        String page = BackendServer.str(body, "page");
        int from = (page == null || !page.matches("\\d+") ? 0 : Math.max(0, Integer.parseInt(page) - 1)) * PAGE_SIZE;
        JsonArray shown = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) {
            shown.add(all.get(i));
        }
        return BackendServer.success(shown);
    }

    /** v1/purchase_details: the rows of one purchase of the user, and its QR code. */
    private JsonObject purchaseDetails(JsonObject body) {
        JsonObject invoice = owned(body);
        if (invoice == null) {
            return BackendServer.reply(false, "No such purchase");
        }
        String type = sourceType(BackendServer.str(invoice, "kind"));
        JsonObject out = BackendServer.reply(true, "Success");
        out.addProperty("source_type", "CRICKET".equals(type) ? "EVENT" : type);
        out.add("data", rows(invoice));
        return out;
    }

    private JsonArray purchases(String userKey, String status, String orderBy) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement i : server.data.getAsJsonArray("invoices")) {
            JsonObject invoice = i.getAsJsonObject();
            if (userKey != null && userKey.equals(BackendServer.str(invoice, "user_key"))
                    && (status == null || status.equals(BackendServer.str(invoice, "status")))) {
                found.add(invoice);
            }
        }
        String[] order = (orderBy == null ? "id" : orderBy.trim()).split("\\s+"); // only by id
        Comparator<JsonObject> by = Comparator.comparing(i -> i.get("id").getAsInt());
        found.sort(order.length > 1 && "DESC".equalsIgnoreCase(order[1]) ? by.reversed() : by);
        JsonArray out = new JsonArray();
        for (JsonObject invoice : found) {
            JsonObject item = first(invoice);
            JsonObject purchase = new JsonObject();
            purchase.addProperty("ref_number", BackendServer.str(invoice, "invoiceNumber"));
            purchase.addProperty("event_title", str(item, "name", BackendServer.str(invoice, "kind")));
            purchase.addProperty("event_date", str(item, "date", ""));
            purchase.addProperty("event_time", str(item, "time", ""));
            purchase.addProperty("event_venue", str(item, "venue", ""));
            purchase.addProperty("source_type", sourceType(BackendServer.str(invoice, "kind")));
            purchase.addProperty("seat_count", count(invoice));
            purchase.addProperty("amount", money(invoice.get("amount").getAsDouble()));
            out.add(purchase);
        }
        return out;
    }

    /** label, value, data_type (and icon) rows of an invoice; a paid one's QR code last. */
    private JsonArray rows(JsonObject invoice) {
        JsonObject item = first(invoice);
        StringBuilder seats = new StringBuilder();
        for (JsonElement e : invoice.getAsJsonArray("items")) {
            String seat = str(item(e), "seats", str(item(e), "seat", ""));
            seats.append(seats.length() > 0 && !seat.isEmpty() ? ", " : "").append(seat);
        }
        boolean paid = invoice.get("status").getAsInt() == PAID;
        String method = BackendServer.str(invoice, "payment_method");
        JsonArray rows = new JsonArray();
        row(rows, "Reference", BackendServer.str(invoice, "invoiceNumber"), "text");
        row(rows, "Name", str(item, "name", ""), "text");
        row(rows, "Venue", str(item, "venue", ""), "text");
        row(rows, "Date", str(item, "date", ""), "text");
        row(rows, "Time", str(item, "time", ""), "text");
        row(rows, "Seats", seats.toString(), "text");
        row(rows, "Count", String.valueOf(count(invoice)), "text");
        row(rows, "Amount", money(invoice.get("amount").getAsDouble()), "text");
        row(rows, "Payment", frimi(method) ? "FriMi" : bill(method)
                ? "Added to the bill of " + BackendServer.str(invoice, "bill_mobile") : "Card", "text");
        row(rows, "Status", paid ? "Paid" : "Not paid", "text");
        if (paid) {
            row(rows, "QR", server.baseUrl() + "qr/" + BackendServer.str(invoice, "invoiceNumber") + ".png", "qr_image");
        }
        return rows;
    }

    private static void row(JsonArray rows, String label, String value, String type) {
        if (value == null || value.isEmpty()) {
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("label", label);
        row.addProperty("value", value);
        row.addProperty("data_type", type);
        row.addProperty("icon", "");
        rows.add(row);
    }

    private static JsonObject first(JsonObject invoice) {
        JsonArray items = invoice.getAsJsonArray("items");
        return items == null || items.size() == 0 ? new JsonObject() : item(items.get(0));
    }

    private static JsonObject item(JsonElement e) {
        if (e.isJsonObject()) {
            return e.getAsJsonObject();
        }
        JsonObject named = new JsonObject();
        named.add("name", e);
        return named;
    }

    private static boolean frimi(String method) {
        return "20".equals(method) || method != null && method.toLowerCase(Locale.US).contains("frimi");
    }

    private static boolean bill(String method) {
        return "200".equals(method) || method != null && method.toLowerCase(Locale.US).contains("bill");
    }

    private static int count(JsonObject invoice) {
        int count = 0;
        for (JsonElement e : invoice.getAsJsonArray("items")) {
            JsonElement c = item(e).get("count");
            count += c == null ? 1 : c.getAsInt();
        }
        return count;
    }

    /** The purchase type the screens know, from the booking's kind or source: MOVIE, BUS, CRICKET (events),
     * E_CHANNEL (doctors), SALON (clubsoirte), SPA. */
    private static String sourceType(String kind) {
        String k = kind == null ? "" : kind.toUpperCase(Locale.US);
        return k.contains("BUS") ? "BUS" : k.contains("CRICKET") || k.contains("EVENT") ? "CRICKET"
                : k.contains("DOC") || k.contains("CHANNEL") ? "E_CHANNEL" : k.contains("SPA") ? "SPA"
                : k.contains("SALON") || k.contains("CLUBSOIRTE") ? "SALON" : "MOVIE";
    }

    private static String str(JsonObject o, String key, String otherwise) {
        String s = BackendServer.str(o, key);
        return s == null ? otherwise : s;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "LKR %,.2f", amount);
    }

    private static JsonArray wrap(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }
}
