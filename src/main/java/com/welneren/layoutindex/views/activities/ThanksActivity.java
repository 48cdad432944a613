/*
 * Shows the event confirmation screen; both back and continue lead home through onBackPressed.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;

public class ThanksActivity extends BaseActivity {

    @BindView(R.id.ab_text_title)
    TextView abTextTitle;

    @OnClick
    public void onClickBack(View view) {
        onBackPressed();
    }

    @OnClick
    public void onClickContinue(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP clears the activities above an existing HomeActivity in the task and returns
        // to it; finish() then removes this screen in every case.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);
        ButterKnife.bind(this);

        abTextTitle.setText("EVENT CONFIRMATION");
    }
}
