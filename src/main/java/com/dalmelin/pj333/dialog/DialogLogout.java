/*
 * Collects text from the et_user field on the logout layout. OK passes the field's current text to
 * the TextCallback and closes; cancel closes without a callback. The EditText is looked up once in
 * createView and captured by the OK lambda, so the value sent is whatever is typed at the moment
 * of the tap.
 */
package com.dalmelin.pj333.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.map.callback.TextCallback;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.yangjiu.wexditu.R;

public class DialogLogout extends AbsBaseCircleDialog {

    public DialogLogout() {
    }

    public static DialogLogout newInstance() {
        DialogLogout dialog = new DialogLogout();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.WHITE);
        return dialog;
    }

    public TextCallback listener;
    public void setListener(TextCallback listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_login_out, container, false);
        view.findViewById(R.id.clickNo).setOnClickListener(v -> onNoClick(v));
        EditText et_user = view.findViewById(R.id.et_user);
        view.findViewById(R.id.clickOk).setOnClickListener(v -> onOkClick(et_user,v));

        return view;
    }

    private void onNoClick(View v) {
        dismiss();
    }

    private void onOkClick(EditText et_user, View v){
        // The text goes out as typed, with no trimming; an untouched field gives the callback an
        // empty string.
        listener.onResult(et_user.getText().toString());
        dismiss();
    }


}
