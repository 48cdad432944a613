package unnamed;

import org.joda.time.format.DateTimeFormatter;

/** Joda-Time's DateTimeFormatter under the name the screens use: parse = parseDateTime. */
public class TimeFormat {
    private final DateTimeFormatter formatter;

    TimeFormat(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    public TimeValue parse(String text) {
        return new TimeValue(formatter.parseDateTime(text));
    }
}
