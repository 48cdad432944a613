package unnamed;

/** An event row of the dashboard: name, date and time. */
public class EventItem {
    private String name, date, time;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
