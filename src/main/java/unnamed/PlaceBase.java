package unnamed;

/** A place or category tile: id, name, address or image, and a description. */
public class PlaceBase {
    private final String id;
    private final String name;
    private final String address;
    private final String description;

    public PlaceBase(String id, String name, String address, String description) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.description = description;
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

    public String getDescription() {
        return description;
    }
}
