/*
 * Shows a login hint with cancel and OK buttons, rounded at 10 and white. OK sends "1" through the
 * listener and then dismisses; cancel dismisses with no callback, so a caller learns of a refusal
 * only by getting no result.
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

public class DialogLogHintNew extends AbsBaseCircleDialog {

    public DialogLogHintNew() {
    }

    public static DialogLogHintNew newInstance() {
        DialogLogHintNew dialog = new DialogLogHintNew();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.WHITE);
        return dialog;
    }

    /**
     * Set through setListener before showing, since onOkClick invokes it directly.
     */
    public TextCallback listener;
    public void setListener(TextCallback listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_login_hint_new, container, false);
        view.findViewById(R.id.clickNo).setOnClickListener(v -> onNoClick(v));
        view.findViewById(R.id.clickOk).setOnClickListener(v -> onOkClick(v));
        return view;
    }

    private void onNoClick(View v) {
        dismiss();
    }

    private void onOkClick(View v){
        // The callback runs before dismiss, so the caller's handler executes while the dialog is
        // still open.
        listener.onResult("1");
        dismiss();
    }

}
