package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.welneren.layoutindex.views.adapters.CalendarAdapter;

/** Keeps the calendar adapter told whether its list is scrolling, so a selection waits for idle. */
public class CalendarScrollListener extends RecyclerView.OnScrollListener {
    private CalendarAdapter adapter;

    public CalendarScrollListener(CalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        adapter.setScrolling(newState != RecyclerView.SCROLL_STATE_IDLE);
    }
}
