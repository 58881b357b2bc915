/*
 * Asks for confirmation on the measure-clear layout before a clear action. OK calls the listener
 * with "1" and then dismisses; the no button only dismisses. The listener has to be assigned
 * through setListener before the dialog is shown and tapped.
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

public class DialogMeasureClear extends AbsBaseCircleDialog {

    public DialogMeasureClear() {
    }

    public static DialogMeasureClear newInstance() {
        DialogMeasureClear dialog = new DialogMeasureClear();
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
        View view = inflater.inflate(R.layout.dialog_measure_clear, container, false);
        view.findViewById(R.id.clickNo).setOnClickListener(v -> onNoClick(v));
        view.findViewById(R.id.clickOk).setOnClickListener(v -> onOkClick(v));
        return view;
    }

    private void onNoClick(View v) {
        dismiss();
    }

    private void onOkClick(View v){
        // The value is always "1", so being called is the whole message.
        listener.onResult("1");
        dismiss();
    }

}
