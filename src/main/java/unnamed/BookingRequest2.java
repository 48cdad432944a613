/*
 * Request body for a booking. Every field is a public String that callers fill directly, and Gson
 * writes each one under its snake_case key, so counts and amounts such as adult, child, amount and
 * ticket_count go out as text.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingRequest2 {
    /**
     * Fields left null are omitted from the JSON unless the Gson instance is built with
     * serializeNulls, so the server receives only the fields that were set.
     */
    @SerializedName(value = "venue_id")
    @Expose
    public String venueId;
    @SerializedName(value = "source")
    @Expose
    public String source;
    @SerializedName(value = "event_id")
    @Expose
    public String eventId;
    @SerializedName(value = "date")
    @Expose
    public String date;
    @SerializedName(value = "showtime_id")
    @Expose
    public String showtimeId;
    @SerializedName(value = "seat_numbers")
    @Expose
    public String seatNumbers;
    @SerializedName(value = "adult")
    @Expose
    public String adult;
    @SerializedName(value = "child")
    @Expose
    public String child;
    @SerializedName(value = "event_type")
    @Expose
    public String eventType;
    @SerializedName(value = "user_key")
    @Expose
    public String userKey;
    @SerializedName(value = "promo_code")
    @Expose
    public String promoCode;
    @SerializedName(value = "payment")
    @Expose
    public String payment;
    @SerializedName(value = "payment_gateway")
    @Expose
    public String paymentGateway;
    @SerializedName(value = "seat_category_id")
    @Expose
    public String seatCategoryId;
    @SerializedName(value = "device")
    @Expose
    public String device;
    @SerializedName(value = "amount")
    @Expose
    public String amount;
    @SerializedName(value = "block_id")
    @Expose
    public String blockId;
    @SerializedName(value = "ticket_count")
    @Expose
    public String ticketCount;
}
