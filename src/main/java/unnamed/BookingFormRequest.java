/*
 * Body for addEventForm, posted to v1/add_event. It is a flat set of public string fields covering
 * the event, showtime, seats, ticket counts, payment and promo details.
 */
package unnamed;

import java.io.Serializable;

public class BookingFormRequest implements Serializable {
    @avz
    @awb(a = "frimi_mobile")
    public String frimiMobile;
    @avz
    @awb(a = "mobile_otp_id")
    public String mobileOtpId;
    @avz
    @awb(a = "source")
    public String source;
    @avz
    @awb(a = "event_id")
    public String eventId;
    @avz
    @awb(a = "payment")
    public String payment;
    @avz
    @awb(a = "device")
    public String device;
    @avz
    @awb(a = "user_key")
    public String userKey;
    @avz
    @awb(a = "app_version")
    public String appVersion;
    @avz
    @awb(a = "event_name")
    public String eventName;
    @avz
    @awb(a = "event_date")
    public String eventDate;
    @avz
    @awb(a = "show_time")
    public String showTime;
    @avz
    @awb(a = "event_type")
    public String eventType;
    /**
     * showtimeId and showTimeId are separate fields, as are seats and seatNumbers; setting one
     * leaves the other unset.
     */
    @avz
    @awb(a = "showtime_id")
    public String showtimeId;
    @avz
    @awb(a = "date")
    public String date;
    @avz
    @awb(a = "seat_numbers")
    public String seatNumbers;
    @avz
    @awb(a = "show_time_id")
    public String showTimeId;
    @avz
    @awb(a = "venue_id")
    public String venueId;
    /**
     * adults and adult are separate fields too. All counts are strings, so two tickets go in as
     * "2".
     */
    @avz
    @awb(a = "adults")
    public String adults;
    @avz
    @awb(a = "adult")
    public String adult;
    @avz
    @awb(a = "child")
    public String child;
    @avz
    @awb(a = "seat_category_id")
    public String seatCategoryId;
    @avz
    @awb(a = "payment_gateway")
    public String paymentGateway;
    /**
     * fullTicketsCount and halfTicketsCount are separate strings and are not derived from adults
     * or child.
     */
    @avz
    @awb(a = "full_tickets_count")
    public String fullTicketsCount;
    @avz
    @awb(a = "half_tickets_count")
    public String halfTicketsCount;
    @avz
    @awb(a = "category")
    public String category;
    @avz
    @awb(a = "promo_code")
    public String promoCode;
    @avz
    @awb(a = "seats")
    public String seats;
    @avz
    @awb(a = "frimi_id")
    public String frimiId;
    @avz
    @awb(a = "appointment_id")
    public String appointmentId;
    
    /**
     * The only method here; it has the same effect as assigning the public field.
     */
    public void setMobileOtpId(String mobileOtpId) {
        this.mobileOtpId = mobileOtpId;
    }
}
