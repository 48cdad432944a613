package unnamed;

/** A day of the calendar strip: its number, its weekday and its month. */
public class CalendarDayBase {
    private final String day;
    private final String dayInWords;
    private final LabeledIndex month;

    public CalendarDayBase(String day, String dayInWords, LabeledIndex month) {
        this.day = day;
        this.dayInWords = dayInWords;
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public String getDayInWords() {
        return dayInWords;
    }

    public LabeledIndex getMonth() {
        return month;
    }
}
