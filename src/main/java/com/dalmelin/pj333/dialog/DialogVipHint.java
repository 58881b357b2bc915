/*
 * Shows a VIP prompt whose text is chosen in newInstance. A null argument stores the default VIP
 * wording with mode 1, and any other string is stored with mode 2. Both fields are static, so a
 * later newInstance call overwrites what an earlier, not yet shown instance will read in
 * createView. OK sends "1" to the listener; no only closes.
 */
package com.dalmelin.pj333.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.map.callback.TextCallback;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.yangjiu.wexditu.R;

public class DialogVipHint extends AbsBaseCircleDialog {

    // 1: default VIP hint, 2: custom message given to newInstance
    public static int mode = 1;
    public static String message;

    public DialogVipHint() {
    }

    public static DialogVipHint newInstance(String arg) {
        DialogVipHint dialog = new DialogVipHint();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.WHITE);
        if (arg == null) {
            message = "VIP会员享有功能\n当前无法操作，请先解锁VIP会员！";
            mode = 1;
        } else {
            message = arg;
            mode = 2;
        }
        return dialog;
    }

    public TextCallback listener;

    public void setListener(TextCallback listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_vip_hint, container, false);
        // In mode 2, alg342 is made invisible rather than gone, so it keeps its space while
        // titles2 shows the custom text. Mode 1 only makes sure titles2 is visible and leaves the
        // layout's own texts.
        if (mode == 2) {
            ((TextView)view.findViewById(R.id.alg342)).setVisibility(View.INVISIBLE);
            ((TextView)view.findViewById(R.id.titles2)).setText(message);
        } else {
            view.findViewById(R.id.titles2).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.clickOk).setOnClickListener(v -> onOkClick(v));
        view.findViewById(R.id.clickno).setOnClickListener(v -> onNoClick(v));
        return view;
    }

    private void onOkClick(View v) {
        listener.onResult("1");
        dismiss();
    }

    private void onNoClick(View v) {
        dismiss();
    }
}
