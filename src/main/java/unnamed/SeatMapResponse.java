/*
 * Models the seat-map reply for one event session. The path runs from getSeatMapData() to
 * SeatMapData, then through event to SeatEventData, then through event_data to SeatData. SeatData
 * lists the seats and, under the key value, the seat categories. Each SeatCategory carries a
 * TicketCount and its own SeatLayout boxes, each with a SeatStatus. All nested classes are static
 * and Serializable, so they can be built and serialised without an outer instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * BaseApiResponse is not Serializable, so Java serialisation writes only data. On reading back,
 * the parent's no-argument constructor rebuilds the inherited fields, so message, apiStatus and
 * mobileOtpId return as null, false and null.
 */
public class SeatMapResponse extends BaseApiResponse implements Serializable {
    @JsonFieldMarker
    @JsonName(value = "data")
    private SeatMapData data;

    /**
     * Named getSeatMapData even though the field and key are both data.
     */
    public SeatMapData getSeatMapData() {
        return this.data;
    }

    /**
     * The keys are Child and Adult with capital letters. The fields are ints, so a missing key
     * reads as 0. SeatCategory binds this type to its ticket_price key.
     */
    public static class TicketCount implements Serializable {
        @JsonFieldMarker
        @JsonName(value = "Child")
        private int child;
        @JsonFieldMarker
        @JsonName(value = "Adult")
        private int adult;

        public int getChild() {
            return this.child;
        }

        public int getAdult() {
            return this.adult;
        }
    }

    /**
     * reserved and bookable are strings rather than booleans, so any check must compare their
     * text.
     */
    public static class SeatStatus implements Serializable {
        @JsonName(value = "reserved")
        @JsonFieldMarker
        private String reserved;
        @JsonName(value = "alias")
        @JsonFieldMarker
        private String alias;
        @JsonFieldMarker
        @JsonName(value = "bookable")
        private String bookable;
        @JsonName(value = "seatId")
        @JsonFieldMarker
        private String seatId;

        public String getReserved() {
            return this.reserved;
        }

        public String getBookable() {
            return this.bookable;
        }

        public String getAlias() {
            return this.alias;
        }

        public String getSeatId() {
            return this.seatId;
        }
    }

    public static class SeatData implements Serializable {
        @JsonFieldMarker
        @JsonName(value = "seats")
        private List<Seat> seats;
        /**
         * The key value is bound to a field named categories, and the getter follows the field
         * name.
         */
        @JsonFieldMarker
        @JsonName(value = "value")
        private List<SeatCategory> categories;
        @JsonName(value = "showCategories")
        @JsonFieldMarker
        private String showCategories;

        public List<Seat> getSeats() {
            return this.seats;
        }

        public List<SeatCategory> getCategories() {
            return this.categories;
        }

        public String getShowCategories() {
            return this.showCategories;
        }
    }

    /**
     * x, y, status and seat_id are ints, so a missing key reads as 0 and cannot be told apart from
     * a real 0.
     */
    public static class Seat implements Serializable {
        @JsonName(value = "y")
        @JsonFieldMarker
        private int y;
        /**
         * Carries neither JsonName nor JsonFieldMarker, unlike the bound fields, and nothing here
         * reads or writes it. It starts false.
         */
        public boolean selected;
        @JsonName(value = "status")
        @JsonFieldMarker
        private int status;
        @JsonName(value = "x")
        @JsonFieldMarker
        private int x;
        @JsonName(value = "label")
        @JsonFieldMarker
        private String label;
        @JsonName(value = "seat_id")
        @JsonFieldMarker
        private int seatId;

        public int getStatus() {
            return this.status;
        }

        public String getLabel() {
            return this.label;
        }

        public int getY() {
            return this.y;
        }

        public int getX() {
            return this.x;
        }

        public int getSeatId() {
            return this.seatId;
        }
    }

    public static class SeatCategory implements Serializable {
        @JsonName(value = "ticket_price")
        @JsonFieldMarker
        private TicketCount ticketPrice;
        @JsonName(value = "category")
        @JsonFieldMarker
        private String category;
        /**
         * Plain public flag with no JsonName. It is set explicitly to false, the same as the
         * default.
         */
        public boolean expanded = false;
        /**
         * The data key holds this category's layout boxes, exposed as getSeats. This differs from
         * SeatData.seats, which holds Seat objects.
         */
        @JsonName(value = "data")
        @JsonFieldMarker
        private List<SeatLayout> seats;
        @JsonName(value = "categoryname")
        @JsonFieldMarker
        private String categoryName;

        public List<SeatLayout> getSeats() {
            return this.seats;
        }

        public TicketCount getTicketPrice() {
            return this.ticketPrice;
        }

        public String getCategory() {
            return this.category;
        }

        public String getCategoryName() {
            return this.categoryName;
        }
    }

    /**
     * Only left, top, width and height are stored, so a far edge must be derived: left 40 and
     * width 20 give a right edge of 60.
     */
    public static class SeatLayout implements Serializable {
        /**
         * seatInfo and available are public and carry no JsonName. seatInfo stays null and
         * available stays false until a caller sets them.
         */
        public SeatType seatInfo;
        @JsonFieldMarker
        @JsonName(value = "resourceData")
        private SeatStatus seatStatus;
        @JsonFieldMarker
        @JsonName(value = "height")
        private int height;
        public boolean available;
        @JsonFieldMarker
        @JsonName(value = "left")
        private int left;
        @JsonName(value = "width")
        @JsonFieldMarker
        private int width;
        @JsonName(value = "top")
        @JsonFieldMarker
        private int top;

        public SeatStatus getSeatStatus() {
            return this.seatStatus;
        }

        public int getHeight() {
            return this.height;
        }

        public int getWidth() {
            return this.width;
        }

        public int getTop() {
            return this.top;
        }

        public int getLeft() {
            return this.left;
        }
    }

    /**
     * id is an int here, unlike the String id of BookingModels.PaymentGatewayInfo and
     * PriceResponse.PaymentOption.
     */
    public static class PaymentGatewayOption implements Serializable {
        @JsonFieldMarker
        @JsonName(value = "name")
        private String name;
        @JsonFieldMarker
        @JsonName(value = "id")
        private int id;

        public String getName() {
            return this.name;
        }

        public int getId() {
            return this.id;
        }
    }

    public static class SeatMapData implements Serializable {
        @JsonFieldMarker
        @JsonName(value = "event")
        private SeatEventData event;
        @JsonFieldMarker
        @JsonName(value = "payment_gateway")
        private List<PaymentGatewayOption> paymentGateways;

        public List<PaymentGatewayOption> getPaymentGateways() {
            return this.paymentGateways;
        }

        public SeatEventData getEvent() {
            return this.event;
        }
    }

    public static class SeatEventData implements Serializable {
        @JsonName(value = "source")
        @JsonFieldMarker
        private String source;
        @JsonFieldMarker
        @JsonName(value = "event_data")
        private SeatData eventData;
        @JsonFieldMarker
        @JsonName(value = "session_id")
        private String sessionId;

        public String getSessionId() {
            return this.sessionId;
        }

        public SeatData getEventData() {
            return this.eventData;
        }

        public String getSource() {
            return this.source;
        }
    }
}
