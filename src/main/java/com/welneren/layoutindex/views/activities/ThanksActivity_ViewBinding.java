/*
 * Binds ThanksActivity's title field and routes btn_left_back and btn_continue to its handlers
 * through debouncing listeners; unbind undoes this once.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneren.layoutindex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThanksActivity_ViewBinding implements Unbinder {
    private ThanksActivity target;

    private View viewLeftBack;

    private View viewContinue;

    public ThanksActivity_ViewBinding(final ThanksActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field if the layout lacks this TextView.
        target.abTextTitle = Utils.findRequiredViewAsType(source, R.id.ab_text_title, "field 'abTextTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_left_back, "method 'onClickBack'");
        // Kept so unbind can remove the listener, which holds target.
        viewLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
        // Continue is wired separately but ends in the same onBackPressed as back.
        view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onClickContinue'");
        viewContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContinue(v);
            }
        });
    }

    @Override
    public void unbind() {
        ThanksActivity target = this.target;
        // A second call throws because the first nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.abTextTitle = null;

        viewLeftBack.setOnClickListener(null);
        viewLeftBack = null;
        viewContinue.setOnClickListener(null);
        viewContinue = null;
    }
}
