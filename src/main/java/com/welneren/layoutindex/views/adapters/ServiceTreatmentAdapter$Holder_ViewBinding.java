/*
 * Connects a service row's holder to its views and click handlers. Three texts, the book button
 * and the checkbox are looked up and stored in the holder, and three views get listeners that
 * forward to the holder's methods. A tap on the item container calls onClickItem and then
 * onClickCheckBox, in that order. unbind nulls the fields and detaches all three listeners, and it
 * can run only once.
 */
package com.welneren.layoutindex.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceTreatmentAdapter$Holder_ViewBinding implements Unbinder {
    private ServiceTreatmentAdapter.Holder target;

    /**
     * Kept so that unbind can remove the listeners it set; the holder itself does not store the
     * item container.
     */
    private View bookClickView;
    private View checkboxClickView;
    private View itemClickView;

    public ServiceTreatmentAdapter$Holder_ViewBinding(final ServiceTreatmentAdapter.Holder target,
            View source) {
        this.target = target;

        target.txtTypeName = Utils.findRequiredViewAsType(source, R.id.txt_type_name, "field 'txtTypeName'", TextView.class);
        target.txt_duration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txt_duration'", TextView.class);
        target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);

        View view1;
        // The view is fetched once and used both as the btn_book field and as the click source, so
        // it must be a Button or the cast throws.
        view1 = Utils.findRequiredView(source, R.id.btn_book, "field 'btn_book' and method 'onClickBook'");
        target.btn_book = Utils.castView(view1, R.id.btn_book, "field 'btn_book'", Button.class);
        bookClickView = view1;
        // Butter Knife's debouncing listener ignores further clicks until a reset posted to the
        // main thread runs, so a quick double tap calls onClickBook once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBook(clickedView);
            }
        });

        View view2;
        view2 = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onClickCheckBox'");
        target.checkbox = Utils.castView(view2, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        checkboxClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCheckBox(clickedView);
            }
        });

        View view3;
        // The container is not a holder field; it is looked up only to receive row clicks.
        view3 = Utils.findRequiredView(source, R.id.item_container, "method 'onClickItem' and method 'onClickCheckBox'");
        itemClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickItem(clickedView);
                // onClickCheckBox gets the container view here, which is what makes it flip the
                // checkbox itself.
                target.onClickCheckBox(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceTreatmentAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTypeName = null;
        target.txt_duration = null;
        target.txt_price = null;
        target.btn_book = null;
        target.checkbox = null;

        // Removing the listeners means the views no longer reference this binding's target.
        bookClickView.setOnClickListener(null);
        bookClickView = null;

        checkboxClickView.setOnClickListener(null);
        checkboxClickView = null;

        itemClickView.setOnClickListener(null);
        itemClickView = null;
    }
}
