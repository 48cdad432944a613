/*
 * Carries a booking request as public string fields, each tagged with its JSON key, plus a list of
 * chosen seats in the nested Seat type. Callers fill the fields directly; only mobileOtpId and the
 * Seat fields also have setters.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class BookingRequest implements Serializable {

    @JsonFieldMarker
    @JsonFieldName(value = "user_key")
    public String userKey;

    @JsonFieldMarker
    @JsonFieldName(value = "frimi_id")
    public String frimiId;

    @JsonFieldMarker
    @JsonFieldName(value = "frimi_mobile")
    public String frimiMobile;

    @JsonFieldMarker
    @JsonFieldName(value = "show_time")
    public String showTime;

    @JsonFieldMarker
    @JsonFieldName(value = "match_name")
    public String matchName;

    @JsonFieldMarker
    @JsonFieldName(value = "ground_name")
    public String groundName;

    @JsonFieldMarker
    @JsonFieldName(value = "block_id")
    public String blockId;

    @JsonFieldMarker
    @JsonFieldName(value = "block_name")
    public String blockName;

    @JsonFieldMarker
    @JsonFieldName(value = "match_id")
    public String matchId;

    @JsonFieldMarker
    @JsonFieldName(value = "match_date")
    public String matchDate;

    @JsonFieldMarker
    @JsonFieldName(value = "tournament_id")
    public String tournamentId;

    @JsonFieldMarker
    @JsonFieldName(value = "tournament_name")
    public String tournamentName;

    @JsonFieldMarker
    @JsonFieldName(value = "free_seating")
    public String freeSeating;

    /**
     * Seat count is a string, not a number, as is amount below; the request holds whatever text
     * the caller sets.
     */
    @JsonFieldMarker
    @JsonFieldName(value = "seat_count")
    public String seatCount;

    @JsonFieldMarker
    @JsonFieldName(value = "source")
    public String source;

    @JsonFieldMarker
    @JsonFieldName(value = "payment_gateway")
    public String paymentGateway;

    @JsonFieldMarker
    @JsonFieldName(value = "payment")
    public String payment;

    @JsonFieldMarker
    @JsonFieldName(value = "device")
    public String device;

    @JsonFieldMarker
    @JsonFieldName(value = "app_version")
    public String appVersion;

    @JsonFieldMarker
    @JsonFieldName(value = "amount")
    public String amount;

    @JsonFieldMarker
    @JsonFieldName(value = "mobile_otp_id")
    public String mobileOtpId;

    /**
     * Starts null rather than empty, so a request built without seats keeps this field null until
     * a list is assigned.
     */
    @JsonFieldMarker
    @JsonFieldName(value = "seats")
    public List<Seat> seats = null;

    /**
     * The only setter on the outer class; every other field is assigned directly.
     */
    public void setMobileOtpId(String mobileOtpId) {
        this.mobileOtpId = mobileOtpId;
    }

    /**
     * One chosen seat, with an id and a display label; being Serializable lets serializing the
     * request also reach its seats.
     */
    public static class Seat implements Serializable {
        @JsonFieldMarker
        @JsonFieldName(value = "id")
        public String id;

        @JsonFieldMarker
        @JsonFieldName(value = "label")
        public String label;

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
