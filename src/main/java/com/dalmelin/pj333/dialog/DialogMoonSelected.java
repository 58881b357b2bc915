/*
 * Reuses the VIP hint layout with OK and no buttons. The static mode and message fields, assigned
 * by callers before showing, decide in createView whether a custom message replaces the default
 * title. Being static, they are shared by every instance, and createView reads whatever was
 * assigned last. With no factory or setter here, callers assign listener and the static fields
 * directly.
 */
package com.dalmelin.pj333.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.map.callback.TextCallback;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.yangjiu.wexditu.R;

public class DialogMoonSelected extends AbsBaseCircleDialog {

    // 2 shows the custom message in place of the default title
    public static int mode = 1;
    /**
     * Read only when mode is 2, where it is put into alg342 unchanged.
     */
    public static String message;

    public DialogMoonSelected() {
    }

    public TextCallback listener;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_vip_hint, container, false);
        if (mode == 2) {
            ((TextView)view.findViewById(R.id.alg342)).setText(message);
            // GONE rather than INVISIBLE, so titles2 gives up its space to the custom message.
            view.findViewById(R.id.titles2).setVisibility(View.GONE);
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
