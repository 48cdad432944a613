package com.welneren.layoutindex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates and times for display.
 */
public class DateFormatter {
    private final Date date;

    /** A date as the server sends it, "yyyy-MM-dd"; text that does not parse gives empty parts. */
    public DateFormatter(String yyyyMMdd) {
        Date parsed;
        try {
            parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(yyyyMMdd);
        } catch (ParseException | NullPointerException e) {
            parsed = null;
        }
        date = parsed;
    }

    private String part(String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** "05" for 2024-01-05. */
    public String getDay() {
        return part("dd");
    }

    public String getDayOfMonth() {
        return part("dd");
    }

    /** "Jan" for 2024-01-05. */
    public String getMonth() {
        return part("MMM");
    }

    /** "January" for 2024-01-05. */
    public String getMonthName() {
        return part("MMMM");
    }

    public String getYear() {
        return part("yyyy");
    }

    /** "Fri" for 2024-01-05. */
    public String getDayName() {
        return part("EEE");
    }

    /** A server time, "18:30" or "18:30:00", as display text "06:30 PM"; other text is returned as it is. */
    public static String formatTime(String time) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.US).format(new SimpleDateFormat("H:m", Locale.US).parse(time));
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }


    /** A time picked as hour.minute ("9.5", "14.30") to display text: "09:05 AM", "02:30 PM". */
    public static String format(String hourDotMinute) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.US).format(new SimpleDateFormat("H.m", Locale.US).parse(hourDotMinute));
        } catch (ParseException e) {
            return hourDotMinute;
        }
    }
}
