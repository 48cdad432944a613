package unnamed;

import java.io.Serializable;

/** A business in the map search list: what the list shows and filters by. */
public class SearchableItem implements Serializable {
    private final String id;
    private final String name;
    private final String address;
    private final String type;
    private final String description;
    private final String businessHours;

    public SearchableItem(String id, String name, String address, String type, String description, String businessHours) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.type = type;
        this.description = description;
        this.businessHours = businessHours;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    // The near-by map reads the last three values as a place: latitude, longitude, open 24 hours.
    public String getLatitude() {
        return type;
    }

    public String getLongitude() {
        return description;
    }

    public String getOpen24Hours() {
        return businessHours;
    }
}
