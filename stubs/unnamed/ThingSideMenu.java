// Stands in for the sliding side-menu library the app used (no registry serves it): the menu layout lies over the
// left part of the activity's content and is shown or hidden.
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ThingSideMenu {
    private final Activity activity;
    private View menu;

    public ThingSideMenu(Activity activity) {
        this.activity = activity;
    }

    /** Adds the menu layout over the content, four fifths of the screen wide, closed. */
    public void setMenu(int layoutRes) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        menu = LayoutInflater.from(activity).inflate(layoutRes, content, false);
        int width = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        menu.setVisibility(View.GONE);
        content.addView(menu, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
    }

    public void toggle() {
        menu.setVisibility(isMenuHidden() ? View.VISIBLE : View.GONE);
    }

    public void closeMenu() {
        menu.setVisibility(View.GONE);
    }

    public boolean isMenuHidden() {
        return menu.getVisibility() != View.VISIBLE;
    }
}
