/*
 * A bottom sheet for entering a four-digit code across four single-character boxes, then passing
 * it to a VerificationListener together with the user, device and session keys. create inflates
 * the layout, binds views, records the submit button's original background, and hooks up the key
 * and editor-action listeners. Typing moves focus forward and switches the button's look;
 * backspace clears a box and moves back. The submit button and the keyboard Done action on the
 * last box both join the four boxes into the code, and resend reports a request carrying the same
 * keys. The listener has to be set before any of these fire.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;

public class UserVerificationBottomSheetDialog extends BottomSheetDialog {
  private static UserVerificationBottomSheetDialog instance;

  private boolean resendRequested = false;

  private Context context;

  private VerificationListener listener;

  private String userKey;

  private String deviceKey;

  private String sessionKey;

  private String mobileNumber;
  @BindView(R.id.edt_pin_one)
  EditText edtPinOne;
  @BindView(R.id.edt_pin_two)
  EditText edtPinTwo;
  @BindView(R.id.edt_pin_three)
  EditText edtPinThree;
  @BindView(R.id.edt_pin_four)
  EditText edtPinFour;
  @BindView(R.id.text_data)
  TextView text_data;
  @BindView(R.id.btn_submit)
  Button btnSubmit;

  /**
   * Recorded in create so the button can go back to its original look whenever a box becomes
   * empty.
   */
  private Drawable defaultSubmitBackground;

  // Backspace clears the current pin box and moves focus to the previous one
  View.OnKeyListener keyListener = new View.OnKeyListener() {
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
      // Only ACTION_DOWN is handled, so one press clears one box instead of firing again on key
      // up. Returning true consumes the delete so the EditText does not also apply it. Any other
      // key returns false and reaches the box as usual.
      if(keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN)
      {
        handleBackspace(v);
        return true;
      }

      return false;
    }
  };

  public UserVerificationBottomSheetDialog(Context context, String userKey, String deviceKey, String sessionKey, String mobileNumber) {
    super(context);
    this.context = context;
    this.userKey = userKey;
    this.deviceKey = deviceKey;
    this.sessionKey = sessionKey;
    this.mobileNumber = mobileNumber;
    create();
  }

  public void setListener(VerificationListener listener) {
    this.listener = listener;
  }

  @OnClick(R.id.txt_resend_code)
  public void onClickResend(View view) {
    resendRequested = true;
    // The resend flag is passed as true together with the same keys the dialog was built with. The
    // sheet closes right after.
    this.listener.onResend(true, userKey, deviceKey, sessionKey);
    dismiss();
  }

  @OnClick(R.id.btn_cancel)
  public void onClickCancel(View view) {
    dismiss();
  }

  @OnClick(R.id.btn_submit)
  public void onClickSubmit(View view) {
    // The pin boxes keep their text after dismiss, so submitPin still reads the entered digits.
    dismiss();
    submitPin();
  }

  private void submitPin()
  {
    // Joins the boxes in order without a length check. Boxes holding 1, 2, empty and 4 give the
    // code "124".
    String verificationCode = edtPinOne.getText().toString() + edtPinTwo.getText().toString()
            + edtPinThree.getText().toString()
            + edtPinFour.getText().toString();
    this.listener.onSubmit(verificationCode, userKey, deviceKey, sessionKey);
  }

  // Moves focus to the next empty pin box and highlights the submit button once all are filled
  @OnTextChanged({R.id.edt_pin_one, R.id.edt_pin_two, R.id.edt_pin_three, R.id.edt_pin_four})
  protected void onTextChangedOne(CharSequence text) {
    // The checks run in sequence and later ones win. With boxes one and two filled and three
    // empty, focus moves to two, then to three, and stays there. The text argument is not used;
    // all four boxes are read again because any of them may have changed.
    if(edtPinOne.getText().toString().trim().length() > 0)
    {
      edtPinTwo.requestFocus();
    }
    if(edtPinTwo.getText().toString().trim().length() > 0)
    {
      edtPinThree.requestFocus();
    }

    if(edtPinThree.getText().toString().trim().length() > 0)
    {
      edtPinFour.requestFocus();
    }

    // Whitespace-only content counts as empty because of trim, so "1", " ", "3", "4" keeps the
    // default background.
    if(edtPinOne.getText().toString().trim().length() > 0
            && edtPinTwo.getText().toString().trim().length() > 0
            && edtPinThree.getText().toString().trim().length() > 0
            && edtPinFour.getText().toString().trim().length() > 0)
    {
      btnSubmit.setBackgroundResource(R.drawable.selector_btn_pink_bg);
    }
    else
    {
      btnSubmit.setBackground(defaultSubmitBackground);
    }
  }

  public static UserVerificationBottomSheetDialog getInstance(Context context, String userKey, String deviceKey, String sessionKey, String mobileNumber) {
    // When the static instance is set it is returned as is, and the keys and number passed here
    // are not used.
    return instance == null ? new UserVerificationBottomSheetDialog(context, userKey, deviceKey, sessionKey, mobileNumber) : instance;
  }

  @Override
  public void create() {
    View sheetView = getLayoutInflater().inflate(R.layout.dialog_user_mobile_verification_pin, null);
    ButterKnife.bind(this, sheetView);
    // Taken right after binding, before any pin text has changed, so it holds the layout's own
    // background.
    defaultSubmitBackground = btnSubmit.getBackground();
    setContentView(sheetView);
    bindKeyListeners();
    // The number is joined into the text as is; a null value shows the word null.
    text_data.setText("Enter the 4 - digit code sent to you at " + mobileNumber);

    edtPinFour.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Submits only when the last box is not blank and the action is Done. Otherwise it returns
        // false and the IME's default handling runs. Unlike the submit button, this path leaves
        // the sheet open.
        if(edtPinFour.getText().toString().trim().length() > 0) {
          if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitPin();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the window token of whichever view in the sheet currently
            // has focus.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            return true;
          }
        }
        return false;
      }
    });
  }

  /**
   * All four boxes share one listener, and handleBackspace tells them apart by view id.
   */
  private void bindKeyListeners() {
    edtPinOne.setOnKeyListener(keyListener);
    edtPinTwo.setOnKeyListener(keyListener);
    edtPinThree.setOnKeyListener(keyListener);
    edtPinFour.setOnKeyListener(keyListener);
  }

  private void handleBackspace(View v)
  {
    // Each setText("") runs onTextChangedOne synchronously, which can pull focus forward. The
    // requestFocus after it is what leaves focus on the previous box. For example, clearing box
    // four first sends focus to four (box three is filled), then to three.
    if(v.getId() == R.id.edt_pin_four)
    {
      edtPinFour.setText("");
      edtPinThree.requestFocus();
    }

    if(v.getId() == R.id.edt_pin_three)
    {
      edtPinThree.setText("");
      edtPinTwo.requestFocus();
    }

    if(v.getId() == R.id.edt_pin_two)
    {
      edtPinTwo.setText("");
      edtPinOne.requestFocus();
    }

    // The first box has no box before it, so it is only cleared.
    if(v.getId() == R.id.edt_pin_one)
    {
      edtPinOne.setText("");
    }
  }

  public interface VerificationListener {
    void onSubmit(String code, String userKey, String deviceKey, String sessionKey);
    void onResend(boolean resend, String userKey, String deviceKey, String sessionKey);
  }
}
