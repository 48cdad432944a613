/*
 * A trip record bound to JSON keys: trip, id, name, type, facilities, from and to cities,
 * departure and arrival times, amount, the available seat count, and lists of boarding and
 * destination points. All fields are private and read through getters; there are no setters and no
 * declared constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class TripInfo implements Serializable{

    @JsonFieldMarker
    @JsonFieldName(value = "trip")
    private String trip;

    /**
     * The only numeric field, and it defaults to 0 when never set; its key uses hyphens where the
     * others use underscores or camel case, so it must keep this exact spelling.
     */
    @JsonFieldMarker
    @JsonFieldName(value = "number-of-available-seats")
    private int numberOfAvailableSeats;

    @JsonFieldMarker
    @JsonFieldName(value = "to_city")
    private String toCity;

    @JsonFieldMarker
    @JsonFieldName(value = "from_city")
    private String fromCity;

    @JsonFieldMarker
    @JsonFieldName(value = "arrivalTime")
    private String arrivalTime;

    @JsonFieldMarker
    @JsonFieldName(value = "departureTime")
    private String departureTime;

    /**
     * Amount is text, not a number.
     */
    @JsonFieldMarker
    @JsonFieldName(value = "amount")
    private String amount;

    /**
     * Both point lists start null.
     */
    @JsonFieldMarker
    @JsonFieldName(value = "destinations")
    private List<String> destinations;

    @JsonFieldMarker
    @JsonFieldName(value = "boardings")
    private List<String> boardings;

    @JsonFieldMarker
    @JsonFieldName(value = "type")
    private String type;

    @JsonFieldMarker
    @JsonFieldName(value = "facilities")
    private String facilities;

    @JsonFieldMarker
    @JsonFieldName(value = "name")
    private String name;

    @JsonFieldMarker
    @JsonFieldName(value = "id")
    private String id;

    public String getTrip() {
        return trip;
    }

    public int getNumberOfAvailableSeats() {
        return numberOfAvailableSeats;
    }

    public String getToCity() {
        return toCity;
    }

    public String getFromCity() {
        return fromCity;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getAmount() {
        return amount;
    }

    public List<String> getDestinations() {
        return destinations;
    }

    public List<String> getBoardings() {
        return boardings;
    }

    public String getType() {
        return type;
    }

    public String getFacilities() {
        return facilities;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
