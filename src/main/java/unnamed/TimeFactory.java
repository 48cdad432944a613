package unnamed;

import org.joda.time.format.DateTimeFormat;

/** Joda-Time's DateTimeFormat under a second name the screens use: create = forPattern. */
public final class TimeFactory {
    private TimeFactory() {
    }

    public static TimeFormat create(String pattern) {
        return new TimeFormat(DateTimeFormat.forPattern(pattern));
    }
}
