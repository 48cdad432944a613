/*
 * Shows a horizontal, scrollable strip of dates and passes taps back through OnDateClickListener.
 * The dates come either from a list the caller gives or from a range that starts today. The
 * constructor builds the decorations and inflates the layout. It then wires the RecyclerView with
 * a horizontal LinearLayoutManager, a CalendarAdapter and a CalendarScrollListener that shares
 * that adapter. setCustomDates and setDefaultDateRange turn each Date into a CalendarDate holding
 * the day, weekday, month label and a flag on the first entry, then hand the list to the adapter.
 * setPostion and moveToPosition move the strip afterwards.
 */
package com.welneren.layoutindex.views.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.adapters.CalendarAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.CalendarDate;
import unnamed.CalendarScrollListener;
import unnamed.DividerItemDecoration;
import unnamed.EndOffsetDecoration;
import unnamed.LabeledIndex;
import unnamed.StartOffsetDecoration;

public class CalendarView extends RelativeLayout {

    private RecyclerView recyclerView;
    private CalendarAdapter adapter;

    private DividerItemDecoration dividerDecoration;
    private StartOffsetDecoration startOffsetDecoration;
    private EndOffsetDecoration endOffsetDecoration;


    /**
     * Kept for the resource and drawable lookups in initDecorations and for building the layout
     * manager and adapter in setupRecycler.
     */
    private Context context;
    private OnDateClickListener dateClickListener;


    /**
     * Builds the divider from a drawable resource and the two offsets from dimension resources,
     * converted to whole pixels by getDimensionPixelOffset.
     */
    private void initDecorations() {
        final Resources resources = getResources();
        dividerDecoration = new DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_white_2));
        startOffsetDecoration = new StartOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.start_offset));
        endOffsetDecoration = new EndOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.end_offset_16dp));
    }

    /**
     * A null listener is accepted here but throws once the adapter reports a selection, because
     * the callback calls it without a check.
     */
    public CalendarView(Context context,OnDateClickListener onDateClickListener) {
        super(context);
        this.context = context;
        this.dateClickListener = onDateClickListener;
        // The decorations must exist before initView runs, because setupRecycler adds
        // dividerDecoration; in the reverse order a null decoration would be added.
        initDecorations();
        initView(context);

    }

    private void initView(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates view_calendar into this layout, so rv_calendar is a child and can be found
        // before setupRecycler needs it.
        inflater.inflate(R.layout.view_calendar, this);
        recyclerView = this.findViewById(R.id.rv_calendar);

        setupRecycler();

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public  void setPostion(int to){
        recyclerView.smoothScrollToPosition(to);

    }

    private void setupRecycler() {

        // Horizontal and not reversed, so index 0 sits at the start edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);

        recyclerView.setLayoutManager(layoutManager);
        // The adapter's selection is forwarded unchanged, date and position, to the constructor's
        // listener; the field is read at selection time, not captured here.
        adapter = new CalendarAdapter(context, new CalendarAdapter.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date calendarDate, int position) {
                dateClickListener.onDateClick(calendarDate,position);
            }
        });

        recyclerView.addItemDecoration(dividerDecoration);

        recyclerView.setAdapter(adapter);

        // The listener is given the same adapter instance that moveToPosition queries through
        // isScrolling.
        CalendarScrollListener scrollListener = new CalendarScrollListener(adapter);
        recyclerView.addOnScrollListener(scrollListener);

    }


    /**
     * A request that arrives while the adapter reports scrolling is dropped, not queued.
     */
    public void moveToPosition(int position) {
        if (!adapter.isScrolling()) {
            adapter.selectPosition(position);
        }
    }


    /*
        We supply a collection of <Date>
        We Convert into an List of CalendarDate(dataModels) and assign to RV adapter
     */

    public void setCustomDates(List<Date> dates)
    {
        // count only flags the first item: it is 0 until the first date is added and 1 after that,
        // so only the first CalendarDate gets true.
        int count = 0;
        List<CalendarDate> calendarDates = new ArrayList<>();
        for (Date date:dates) {
            // Formatting uses the default locale and time zone, so the weekday text follows the
            // device language; an empty list gives the adapter an empty list.
            SimpleDateFormat monthDateFormat = new SimpleDateFormat("MM");
            SimpleDateFormat dayDateFormat = new SimpleDateFormat("dd");
            SimpleDateFormat weekDayDateFormat = new SimpleDateFormat("EEE");


            String month = monthDateFormat.format(date.getTime()).toString();
            String day = dayDateFormat.format(date.getTime());
            String dayOfTheWeek = weekDayDateFormat.format(date.getTime());

            if(count==0) {
                // monthAbbreviation needs the two-digit MM form to match its cases.
                calendarDates.add(new CalendarDate(true,day,dayOfTheWeek,monthAbbreviation(month),date));
                count= 1;
            }
            else
                calendarDates.add(new CalendarDate(false,day,dayOfTheWeek,monthAbbreviation(month),date));
        }
        adapter.setDates(calendarDates);
    }


    public void setDefaultDateRange(boolean isChecked)
    {
        adapter.setDates(buildDefaultDates(isChecked));
    }

    /*
        Dates from today to the same day four months ahead;
        the first one is marked unless isChecked is set
     */
    private List<CalendarDate> buildDefaultDates(boolean isChecked){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        // The day without a leading zero, the month and the full year are read as ints so the
        // month can be shifted.
        int currentDay = Integer.parseInt(new SimpleDateFormat("d").format(calendar.getTime()));
        int currentMonth =Integer.parseInt(new SimpleDateFormat("MM").format(calendar.getTime()));
        int currentYear = Integer.parseInt(new SimpleDateFormat("y").format(calendar.getTime()));

        // Adds four months and rolls the year over past 12. For example, month 10 gives 14 and
        // differenceMonth 2, so the end is month 2 of the next year; month 8 gives 12 and
        // differenceMonth 0, so it stays month 12 of this year.
        int nextMont = currentMonth+4;

        int differenceMonth = nextMont-12;
        if(differenceMonth>0) {
            currentYear = currentYear+1;
            nextMont = differenceMonth;
        }

        // Formatting without the time makes the range start at midnight once datesBetween parses
        // it.
        String currentDate = simpleDateFormat.format(calendar.getTime());
        // Built without zero padding. datesBetween parses it with yyyy-MM-dd, and SimpleDateFormat
        // parsing accepts single-digit month and day fields.
        String lastDate = currentYear+"-"+nextMont+"-"+currentDay;

        List<CalendarDate> calendarDates = new ArrayList<>();
        List<Date> dates = datesBetween(currentDate,lastDate);
        for (Date date:dates) {
            SimpleDateFormat monthDateFormat = new SimpleDateFormat("MM");
            SimpleDateFormat dayDateFormat = new SimpleDateFormat("dd");
            SimpleDateFormat weekDayDateFormat = new SimpleDateFormat("EEE");


            String month = monthDateFormat.format(date.getTime());
            String day = dayDateFormat.format(date.getTime());
            String dayOfTheWeek = weekDayDateFormat.format(date.getTime());

            // isChecked is a local copy, so setting it true after the first entry keeps the later
            // entries false and never reaches the caller.
            if(!isChecked) {
                calendarDates.add(new CalendarDate(true, day, dayOfTheWeek, monthAbbreviation(month), date));
                isChecked = true;
            }
            else {
                CalendarDate calendarDate = new CalendarDate(false, day, dayOfTheWeek, monthAbbreviation(month), date);
                calendarDates.add(calendarDate);
            }
        }
        return calendarDates;
    }


    private  LabeledIndex monthAbbreviation(String month)
    {

        // Each case pairs a zero-based month index, 0 for 01 up to 11 for 12, with a three-letter
        // name; any other string falls to default and returns null.
        LabeledIndex abbreviatedMonth = null;

        switch (month)
        {
            case "01":
                abbreviatedMonth = new LabeledIndex(0, "JAN");
                break;
            case "02":
                abbreviatedMonth = new LabeledIndex(1, "FEB");
                break;
            case "03":
                abbreviatedMonth = new LabeledIndex(2, "MAR");
                break;
            case "04":
                abbreviatedMonth = new LabeledIndex(3, "APR");
                break;
            case "05":
                abbreviatedMonth = new LabeledIndex(4, "MAY");
                break;
            case "06":
                abbreviatedMonth = new LabeledIndex(5, "JUN");
                break;
            case "07":
                abbreviatedMonth = new LabeledIndex(6,"JUL");
                break;
            case "08":
                abbreviatedMonth = new LabeledIndex(7,"AUG");
                break;
            case "09":
                abbreviatedMonth = new LabeledIndex(8,"SEP");
                break;
            case "10":
                abbreviatedMonth = new LabeledIndex(9, "OCT");
                break;
            case "11":
                abbreviatedMonth = new LabeledIndex(10,"NOV");
                break;
            case "12":
                abbreviatedMonth = new LabeledIndex(11, "DEC");
                break;
                default:
        }
        return abbreviatedMonth;
    }


    /**
     * Returns every calendar day from startDate to endDate, with both strings parsed as yyyy-MM-dd
     * in the default time zone.
     */
    private static List<Date> datesBetween(String startDate,String endDate) {
        ArrayList<Date> dates = new ArrayList<Date>();

        DateFormat dff = new SimpleDateFormat("yyyy-MM-dd");
        Date sDate = null;
        Date eDate =null;
        try {
            sDate = dff.parse(startDate);
            eDate = dff.parse(endDate);

        }catch (ParseException e){
            e.printStackTrace();
        }
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(sDate);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(eDate);

        // after excludes equality, so the end day is included: equal dates give one entry and a
        // start past the end gives none.
        while (!startCal.after(endCal)) {
            // getTime returns a new Date each step, so the entries do not share one object.
            dates.add(startCal.getTime());
            // Adding to Calendar.DATE rolls over month and year, so the last day of a month is
            // followed by day 1 of the next.
            startCal.add(Calendar.DATE, 1);
        }

        return dates;
    }




    /**
     * Receives the date and adapter position forwarded from CalendarAdapter's selection callback.
     */
    public  interface OnDateClickListener
    {
        void onDateClick(Date calendarDate,int position);
    }
}
