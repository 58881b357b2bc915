/*
 * Shows the privacy consent prompt. createView builds a notice in which the two bracketed document
 * titles become tappable links, and the two buttons report consent or refusal through a
 * PrivacyListener. Agreeing calls agree("1") and cancelling calls cancel(), each followed by
 * dismiss, so the listener must be set before any button is tapped. newInstance makes the dialog
 * non-cancelable so that the buttons are the way out.
 */
package com.dalmelin.pj333.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.map.util.ClickThrottle;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.activity.HttpPrivacy2Activity322;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogPrivacy272 extends AbsBaseCircleDialog {

    public DialogPrivacy272() {
    }

    public static DialogPrivacy272 newInstance() {
        DialogPrivacy272 dialog = new DialogPrivacy272();
        dialog.setRadius(10);
        // Outside taps and back presses are switched off so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setBackgroundColor(Color.WHITE);
        return dialog;
    }

    public PrivacyListener listener;

    public void setListener(PrivacyListener listener) {

        this.listener = listener;
    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_privacy_policy, container, false);
        view.findViewById(R.id.cancels2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
                dismiss();
            }
        });
        view.findViewById(R.id.btOpen).setOnClickListener(v -> onOpenClick(v));
        TextView tvTop = view.findViewById(R.id.tvTop);
        // The first bracketed title starts at index 16 and ends at 22; the second runs from 23 to
        // 29. The spans below cover exactly those ranges.
        String clickableText = "欢迎您的使用，请您充分阅读并理解《用户协议》和《隐私政策》，点击同意按钮表示您同意以上协议。";
        SpannableString spannableString = new SpannableString(clickableText);
        Pattern pattern = Pattern.compile("《用户协议》");
        Pattern pattern2 = Pattern.compile("《隐私政策》");
        Matcher matcher = pattern.matcher(clickableText);
        Matcher matcher2 = pattern2.matcher(clickableText);

        // The styled text and LinkMovementMethod are applied only inside this branch: if the first
        // title is not found, tvTop keeps its layout text, and the second title is searched for
        // only after the first is found.
        if (matcher.find()) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (ClickThrottle.isClickAllowed()) {
                        // Opens the page with argument 1 only when ClickThrottle.isClickAllowed()
                        // returns true; the second link passes 2 under the same check.
                        HttpPrivacy2Activity322.startIntent(context, 1);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overriding without calling super drops ClickableSpan's default link color
                    // and underline, so the ForegroundColorSpan set after it supplies the color.
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B9DDE")), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (matcher2.find()) {
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (ClickThrottle.isClickAllowed()) {
                            HttpPrivacy2Activity322.startIntent(context, 2);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                };
                spannableString.setSpan(clickableSpan2, matcher2.start(), matcher2.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B9DDE")), matcher2.start(), matcher2.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tvTop.setText(spannableString);
            // Without LinkMovementMethod the TextView would not pass taps on to the
            // ClickableSpans.
            tvTop.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return view;
    }

    private void onOpenClick(View v) {
        listener.agree("1");
        dismiss();
    }

    public interface PrivacyListener {
        void agree(String value);

        void cancel();
    }
}
