package unnamed;

import org.joda.time.format.DateTimeFormat;

/** Joda-Time's DateTimeFormat under the name the screens use: create = forPattern. */
public final class TimeFormats {
    private TimeFormats() {
    }

    public static TimeFormat create(String pattern) {
        return new TimeFormat(DateTimeFormat.forPattern(pattern));
    }
}
