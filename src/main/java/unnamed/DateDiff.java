package unnamed;

import org.joda.time.Days;

/** Joda-Time's Days under the name the screens use: between = daysBetween. */
public class DateDiff {
    private final Days days;

    private DateDiff(Days days) {
        this.days = days;
    }

    public static DateDiff between(TimeValue start, TimeValue end) {
        return new DateDiff(Days.daysBetween(start.dateTime, end.dateTime));
    }

    public int getDays() {
        return days.getDays();
    }
}
