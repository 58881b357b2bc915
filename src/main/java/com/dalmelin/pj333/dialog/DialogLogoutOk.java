/*
 * Final confirmation on the logout-ok layout, rounded at 10 and white. Confirming calls the
 * TextCallback with an empty string, so the call itself is the signal that OK was pressed;
 * cancelling closes without calling it.
 */
package com.dalmelin.pj333.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.map.callback.TextCallback;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.yangjiu.wexditu.R;

public class DialogLogoutOk extends AbsBaseCircleDialog {

    public DialogLogoutOk() {
    }

    public static DialogLogoutOk newInstance() {
        DialogLogoutOk dialog = new DialogLogoutOk();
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
        View view = inflater.inflate(R.layout.dialog_login_out_ok, container, false);
        view.findViewById(R.id.clickNo).setOnClickListener(v -> onNoClick(v));
        view.findViewById(R.id.clickOk).setOnClickListener(v -> onOkClick(v));
        return view;
    }

    private void onNoClick(View v) {
        dismiss();
    }

    private void onOkClick(View v){
        // Unlike the dialogs here that send "1", this one sends "", so a handler should react to
        // the call and not to the value.
        listener.onResult("");
        dismiss();
    }

}
