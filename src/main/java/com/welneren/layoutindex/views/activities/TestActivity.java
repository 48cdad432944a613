/*
 * Shows the seat_test layout and runs ButterKnife binding; it declares no bound fields or click
 * handlers.
 */
package com.welneren.layoutindex.views.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.welneren.layoutindex.R;

public class TestActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seat_test);
        ButterKnife.bind(this);

    }
}
