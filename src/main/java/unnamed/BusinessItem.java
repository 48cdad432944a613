package unnamed;

/** One business of a category or city search; flag is its open-24-hours value ("1" = open). */
public class BusinessItem {
    private final String id, name, address, flag, city;

    public BusinessItem(String id, String name, String address, String flag, String city) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.flag = flag;
        this.city = city;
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

    public String getFlag() {
        return flag;
    }
}
