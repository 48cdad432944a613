/*
 * Result screen showing a message passed in by start or launch under the "ARG_FRIMI_MESSAGE"
 * extra. The back arrow and the home button both go through onBackPressed. That finishes this
 * screen the usual way and then opens HomeActivity with the stored user's key and two empty
 * strings.
 */
package com.welneren.layoutindex.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welneren.layoutindex.R;

public class FrimiPaymentActivity extends BaseActivity {
    @BindView(R.id.ab_text_title)
    TextView abTextTitle;
    @BindView(R.id.txt_message)
    TextView txtMessage;

    @OnClick(R.id.btn_left_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.btn_home)
    public void onClickTryAgain(View view) {
        onBackPressed();
    }

    public static void start(Context context, String message) {
        Intent intent = new Intent(context, FrimiPaymentActivity.class);
        intent.putExtra("ARG_FRIMI_MESSAGE", message);
        context.startActivity(intent);
    }

    /**
     * Forwards to start with the same arguments.
     */
    public static void launch(Context context, String message) {
        start(context, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frimi_payment_false);
        ButterKnife.bind(this);
        initDependencies();
    }

    private void initDependencies() {
        abTextTitle.setText("FriMi");
        // The extra is turned into text, so a missing message shows as "null".
        txtMessage.setText(String.valueOf(getIntent().getSerializableExtra("ARG_FRIMI_MESSAGE")));
    }

    @Override
    public void onBackPressed() {

        // HomeActivity starts after the default back handling, whichever button triggered it.
        super.onBackPressed();
        HomeActivity.launch(context, sessionManager.getUser().userKey, "", "");
    }
}
