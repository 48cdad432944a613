/*
 * Builds the body that createEvent posts: top-level organizer, event and user fields, plus an
 * image object and lists of ticket and showtime entries, all serialized into one request. The
 * constructor fills every top-level field except imageData, so setImageData must be called before
 * sending whenever the image object is needed. Ticket and showtime entries are fixed at
 * construction and expose only getters. Every class here implements Serializable so that the
 * nested objects can travel with the outer one.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class EventCreateRequest implements Serializable {
    // Nested data classes
    public static class ImageData implements Serializable {
        /**
         * ImageData has no getters or setters, so both of its strings are fixed by its
         * constructor.
         */
        @avz
        @awb(a = "image")
        private String image;
        @avz
        @awb(a = "filename")
        private String filename;
        
        public ImageData(String image, String filename) {
            this.image = image;
            this.filename = filename;
        }
    }
    
    /**
     * Price and quantity are strings, so a price of 1500 is passed as "1500".
     */
    public static class TicketData implements Serializable {
        @avz
        @awb(a = "seat_type")
        private String seatType;
        @avz
        @awb(a = "ticketprice")
        private String ticketPrice;
        @avz
        @awb(a = "ticketqty")
        private String ticketQty;
        @avz
        @awb(a = "ticketname")
        private String ticketName;
        
        public String getSeatType() {
            return seatType;
        }
        
        public String getTicketPrice() {
            return ticketPrice;
        }
        
        public String getTicketQty() {
            return ticketQty;
        }
        
        public String getTicketName() {
            return ticketName;
        }
        
        /**
         * Argument order is seat type, price, quantity, name. All four are strings, so swapping
         * price and quantity still compiles.
         */
        public TicketData(String seatType, String ticketPrice, String ticketQty, String ticketName) {
            this.seatType = seatType;
            this.ticketPrice = ticketPrice;
            this.ticketQty = ticketQty;
            this.ticketName = ticketName;
        }
    }
    
    public static class ShowtimeData implements Serializable {
        @avz
        @awb(a = "location")
        private String location;
        @avz
        @awb(a = "end_time")
        private String endTime;
        @avz
        @awb(a = "start_time")
        private String startTime;
        @avz
        @awb(a = "date")
        private String date;
        
        public String getLocation() {
            return location;
        }
        
        public String getEndTime() {
            return endTime;
        }
        
        public String getStartTime() {
            return startTime;
        }
        
        public String getDate() {
            return date;
        }
        
        /**
         * endTime comes before startTime in this argument list; both are strings, so a swapped
         * pair compiles without any warning.
         */
        public ShowtimeData(String location, String endTime, String startTime, String date) {
            this.location = location;
            this.endTime = endTime;
            this.startTime = startTime;
            this.date = date;
        }
    }
    
    /**
     * The constructor leaves this null; only setImageData fills it.
     */
    @avz
    @awb(a = "image_data")
    private ImageData imageData;
    /**
     * The list is held as given, not copied, so later edits to the caller's list show up when the
     * request is serialized. Java serialization also needs the list implementation itself to be
     * Serializable, as ArrayList is.
     */
    @avz
    @awb(a = "ticket_data")
    private List<TicketData> ticketData;
    @avz
    @awb(a = "showtime_data")
    private List<ShowtimeData> showtimeData;
    @avz
    @awb(a = "organizer_email")
    private String organizerEmail;
    @avz
    @awb(a = "organizer_mobile")
    private String organizerMobile;
    @avz
    @awb(a = "organizer_name")
    private String organizerName;
    @avz
    @awb(a = "event_description")
    private String eventDescription;
    /**
     * startTime and startDate are top-level values set in the constructor, separate from the
     * per-entry times in showtimeData, and they have no getters.
     */
    @avz
    @awb(a = "start_time")
    private String startTime;
    @avz
    @awb(a = "start_date")
    private String startDate;
    @avz
    @awb(a = "event_image")
    private String eventImage;
    @avz
    @awb(a = "event_name")
    private String eventName;
    @avz
    @awb(a = "user_key")
    private String userKey;
    @avz
    @awb(a = "device")
    private String device;
    
    public List<TicketData> getTicketData() {
        return ticketData;
    }
    
    public List<ShowtimeData> getShowtimeData() {
        return showtimeData;
    }
    
    public String getOrganizerEmail() {
        return organizerEmail;
    }
    
    public String getOrganizerMobile() {
        return organizerMobile;
    }
    
    public String getOrganizerName() {
        return organizerName;
    }
    
    public String getEventDescription() {
        return eventDescription;
    }
    
    /**
     * eventImage can be replaced after construction, unlike most top-level fields, which have no
     * setter.
     */
    public void setEventImage(String eventImage) {
        this.eventImage = eventImage;
    }
    
    public String getEventImage() {
        return eventImage;
    }
    
    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }
    
    public String getEventName() {
        return eventName;
    }
    
    /**
     * setTicketData and setShowtimeData replace the whole list reference rather than adding to it;
     * passing null clears the field.
     */
    public void setTicketData(List<TicketData> tickets) {
        this.ticketData = tickets;
    }
    
    public void setShowtimeData(List<ShowtimeData> showtimes) {
        this.showtimeData = showtimes;
    }
    
    /**
     * Takes every top-level field except imageData. Apart from the two lists, all arguments are
     * strings, so swapping neighbouring arguments still compiles.
     */
    public EventCreateRequest(List<TicketData> ticketData, List<ShowtimeData> showtimeData, String organizerEmail, String organizerMobile, String organizerName, String eventDescription, String startTime, String startDate, String eventImage, String eventName, String userKey, String device) {
        this.ticketData = ticketData;
        this.showtimeData = showtimeData;
        this.organizerEmail = organizerEmail;
        this.organizerMobile = organizerMobile;
        this.organizerName = organizerName;
        this.eventDescription = eventDescription;
        this.startTime = startTime;
        this.startDate = startDate;
        this.eventImage = eventImage;
        this.eventName = eventName;
        this.userKey = userKey;
        this.device = device;
    }
}
