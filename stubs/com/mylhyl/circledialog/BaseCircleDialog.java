// Stand-in for CircleDialog's BaseCircleDialog: the dialog a CircleDialog.Builder shows, built in code from its options.
package com.mylhyl.circledialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BaseCircleDialog extends AbsBaseCircleDialog {
    private CircleDialog.Builder builder;

    public BaseCircleDialog() {
    }

    static BaseCircleDialog newInstance(CircleDialog.Builder builder) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        dialog.builder = builder;
        dialog.setCancelable(builder.dialogParams.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dialog.width = builder.width;
        dialog.dimAmount = builder.dimAmount;
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder == null) {
            // Recreated by the system: the options were not kept, so the dialog closes.
            dismissAllowingStateLoss();
            return root;
        }
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        if (builder.title != null) {
            TextView title = textView(context, builder.title, pad);
            title.setTextSize(18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);
            if (builder.titleParams.isShowBottomDivider) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.LTGRAY);
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        if (builder.text != null) {
            root.addView(textView(context, builder.text, pad));
        }
        if (builder.progressText != null) {
            ProgressBar bar = builder.progressStyle == 1 ? new ProgressBar(context)
                    : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            // Always indeterminate here, whereas CircleDialog can also show a set progress value.
            bar.setIndeterminate(true);
            if (builder.progressParams.progressColor != 0) {
                bar.setIndeterminateTintList(ColorStateList.valueOf(builder.progressParams.progressColor));
            }
            bar.setPadding(pad, pad, pad, 0);
            root.addView(bar);
            root.addView(textView(context, builder.progressText, pad));
        }
        LinearLayout buttons = new LinearLayout(context);
        addButton(buttons, builder.negativeText, builder.negativeListener);
        addButton(buttons, builder.positiveText, builder.positiveListener);
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }
        return root;
    }

    private TextView textView(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void addButton(LinearLayout row, String text, CircleDialog.OnButtonClickListener listener) {
        if (text == null) {
            return;
        }
        Button button = new Button(row.getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener == null || listener.onClick(v)) {
                dismiss();
            }
        });
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
