package com.welneren.layoutindex.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welneren.layoutindex.R;

/**
 * The screen FirstActivity opens. Its layout_filter_container carries the transition name
 * "filter_container", the shared element FirstActivity hands over.
 */
public class SecondActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
    }
}
