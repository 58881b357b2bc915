/*
 * A two-button exit prompt on the circle-dialog base: newInstance gives it 12 corner radius and a
 * white background, and createView inflates the exit layout and wires both buttons. Only the yes
 * button reports back, passing "1" to the TextCallback given to setListener before showing; the no
 * button just closes the dialog.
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

public class DialogExit272 extends AbsBaseCircleDialog {


    public DialogExit272() {

    }

    public static DialogExit272 newInstance() {

        DialogExit272 dialog = new DialogExit272();
        dialog.setRadius(12);
        dialog.setBackgroundColor(Color.WHITE);
        return dialog;
    }

    /**
     * Must be set before yes is tapped, because onYesClick calls it directly.
     */
    public TextCallback listener;
    public void setListener(TextCallback listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        view.findViewById(R.id.tvClickNo).setOnClickListener(v -> onNoClick(v));
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onYesClick(v));
        return view;
    }

    private void onNoClick(View v) {
        dismiss();
    }

    private void onYesClick(View v) {
        listener.onResult("1");
        dismiss();
    }
}
