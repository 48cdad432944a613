/*
 * A bottom sheet that shows one message with two buttons, and both buttons confirm it. The
 * constructor stores the message and then calls create, which inflates dialog_message, binds views
 * through ButterKnife and fills in the text. Either button calls the listener's onOk and then
 * dismisses the sheet, so setListener has to be called before the sheet can be tapped.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;

public class UserUpdateMessageBottomSheetDialog extends BottomSheetDialog {
  private static UserUpdateMessageBottomSheetDialog instance;

  private Context context;

  private UpdateMessageListener listener;

  private String message;
  @BindView(R.id.text_sub_title)
  TextView txtMessage;


  @OnClick({R.id.btn_cancel, R.id.btn_cancel_action})
  public void onClickOk(View view) {
    listener.onOk();
    dismiss();
  }

  /**
   * Returns the stored static instance if one is set; otherwise it builds a new dialog. When the
   * stored instance is returned, the arguments are not used.
   */
  public static UserUpdateMessageBottomSheetDialog getInstance(Context context, String message) {
    return instance == null ? new UserUpdateMessageBottomSheetDialog(context, message) : instance;
  }

  public void setListener(UpdateMessageListener listener) {
    this.listener = listener;
  }

  public UserUpdateMessageBottomSheetDialog(Context context, String message) {
    super(context);
    this.context = context;
    this.message = message;
    // create runs last so that message is already stored when create reads it.
    create();
  }

  @Override
  public void create() {
    View sheetView = getLayoutInflater().inflate(R.layout.dialog_message, null);
    // Binding against the inflated view fills txtMessage, which has to happen before setText
    // below.
    ButterKnife.bind(this, sheetView);
    setContentView(sheetView);
    txtMessage.setText(message);
  }

  public interface UpdateMessageListener {
    void onOk();
  }
}
