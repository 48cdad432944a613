/*
 * Entry screen whose three search fields all open SecondActivity. The filter container is passed
 * as a shared element under the transition name "filter_container", so the animation pairs it with
 * the SecondActivity view that carries the same name.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;

public class FirstActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        ButterKnife.bind( this);
    }

    /**
     * Any of the three fields triggers the same transition; which field was tapped is not passed
     * on.
     */
    @OnClick({R.id.edt_doctor_name, R.id.edt_hospital, R.id.edt_specialization})
    public void onClickDoctorSearch(View v){
        Intent intent = new Intent(this, SecondActivity.class);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, findViewById(R.id.layout_filter_container), "filter_container");
        startActivity(intent, options.toBundle());
    }
}
