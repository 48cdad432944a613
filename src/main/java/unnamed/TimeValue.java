package unnamed;

import org.joda.time.DateTime;

/** Joda-Time's DateTime under the name the screens use; each member hands on to it. */
public class TimeValue {
    final DateTime dateTime;

    TimeValue(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    /** DateTime.parse: an ISO date or date-time such as "2030-05-10". */
    public static TimeValue fromDate(String text) {
        return new TimeValue(DateTime.parse(text));
    }

    public TimeValue plusMinutes(int minutes) {
        return new TimeValue(dateTime.plusMinutes(minutes));
    }

    /** Adds milliseconds, as DateTime.plus(long) does. */
    public TimeValue plus(long millis) {
        return new TimeValue(dateTime.plus(millis));
    }

    public int getHour() {
        return dateTime.getHourOfDay();
    }

    public int getMinute() {
        return dateTime.getMinuteOfHour();
    }

    public long getMillis() {
        return dateTime.getMillis();
    }

    public long toMillis() {
        return dateTime.getMillis();
    }
}
