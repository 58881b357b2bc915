// Stand-in for CircleDialog (com.mylhyl.circledialog.CircleDialog): the Builder of a title/text/progress dialog with two buttons.
package com.mylhyl.circledialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.params.TitleParams;

public class CircleDialog {

    public interface ConfigTitle {
        void onConfig(TitleParams params);
    }

    public interface ConfigParams {
        void onConfig(DialogParams params);
    }

    public interface ProgressConfig {
        void configure(ProgressParams params);
    }

    /** A button listener whose true answer closes the dialog. */
    public interface OnButtonClickListener {
        boolean onClick(View v);
    }

    public static class Builder {
        final TitleParams titleParams = new TitleParams();
        final ProgressParams progressParams = new ProgressParams();
        final DialogParams dialogParams = new DialogParams();
        String title;
        String text;
        String progressText;
        int progressStyle;
        String negativeText;
        String positiveText;
        OnButtonClickListener negativeListener;
        OnButtonClickListener positiveListener;
        boolean canceledOnTouchOutside = true;
        float width = 0.9f;
        float dimAmount = -1f;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(titleParams);
            return this;
        }

        /** Share of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** A null listener just closes the dialog. */
        public Builder setNegative(String text, OnButtonClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** The dialog closes after the listener runs. */
        public Builder setPositive(String text, View.OnClickListener listener) {
            return setPositive(text, v -> {
                listener.onClick(v);
                return true;
            });
        }

        public Builder setCancelable(boolean cancelable) {
            dialogParams.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder configParams(ConfigParams config) {
            config.onConfig(dialogParams);
            return this;
        }

        /** Text under a progress bar; setting it makes this a progress dialog. */
        public Builder setProgressText(String progressText) {
            this.progressText = progressText;
            return this;
        }

        /** 0 horizontal bar, 1 spinner. */
        public Builder setProgressStyle(int style) {
            progressStyle = style;
            return this;
        }

        public Builder configure(ProgressConfig config) {
            config.configure(progressParams);
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = BaseCircleDialog.newInstance(this);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
