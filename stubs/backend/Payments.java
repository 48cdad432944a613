/*
 * Backend replacement (see BackendServer): invoices that the booking calls make, and the
 * payment endpoints (J25, J18).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class Payments {
    private final BackendServer server;

    Payments(BackendServer server) {
        this.server = server;
        if (!server.data.has("invoices")) {
            server.data.add("invoices", new JsonArray());
        }
    }

    /** A pending invoice, and the booking call's answer: the gateway page for a card payment. */
    JsonObject invoice(String userKey, String kind, JsonArray items, double amount, String paymentMethod) {
        JsonArray invoices = server.data.getAsJsonArray("invoices");
        String number = "INV-" + (10001 + invoices.size());
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoiceNumber", number);
        invoice.addProperty("user_key", userKey);
        invoice.addProperty("kind", kind);
        invoice.add("items", items);
        invoice.addProperty("amount", amount);
        invoice.addProperty("payment_method", paymentMethod);
        invoice.addProperty("status", "pending");
        invoices.add(invoice);
        JsonObject page = new JsonObject();
        page.addProperty("form", "<html><body><form id=\"pay\" data-invoice=\"" + number
                + "\"><p>Payment of " + amount + "</p></form></body></html>");
        page.addProperty("page", "");
        page.addProperty("invoiceNumber", number);
        JsonObject out = BackendServer.reply(true, "Success");
        out.add("data", page);
        return out;
    }
}
