/*
 * A calendar day that adds a selected flag and the Date it stands for to the day text and labeled
 * index kept by its base class.
 */
package unnamed;

import android.util.Log;

import java.util.Date;

public class CalendarDate extends CalendarDayBase {

    private boolean selected = false;
    private Date date;

    public CalendarDate(boolean selected, String day, String dayInWords, LabeledIndex labeledIndex, Date date) {
        super(day, dayInWords, labeledIndex);
        // LabeledIndex has no toString of its own in its shown code, so this line logs the default
        // object form.
        Log.i("MONTH", "SelectableCalendarType: " + labeledIndex);
        this.date = date;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Date getDate() {
        return date;
    }
}
