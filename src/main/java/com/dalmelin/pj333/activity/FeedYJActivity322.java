/*
 * A feedback screen where the text is capped at 200 characters with a live counter. Submitting
 * blank text shows a toast; otherwise a confirmation toast appears after 300 ms and the screen
 * closes. Ads show on each resume.
 */
package com.dalmelin.pj333.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.ActivityFeedBackBinding;

public class FeedYJActivity322 extends BaseActivity322<ActivityFeedBackBinding> implements View.OnClickListener {
    /**
     * The one cap used both for trimming the input and for the counter's denominator.
     */
    private static final int MAX_NUM = 200;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle322("投诉意见");
        viewBinding.remarkEditText.addTextChangedListener(watcher);
        viewBinding.commitLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Acts only when the clicked view's id is commIt.
        if (v.getId() == R.id.commIt) {//提交
            // Trimming makes text that is only spaces count as empty.
            if (TextUtils.isEmpty(viewBinding.remarkEditText.getEditableText().toString().trim())) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // The Handler runs on the click thread's looper, and its what value of 1 is never
            // inspected; the delay only postpones the toast and finish.
            new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    Toast.makeText(FeedYJActivity322.this, "反馈成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }.sendEmptyMessageDelayed(1, 300);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on isUserAdControl returning true so adControl exists.
        adControl.showAd(viewBinding.adLayout, this);
    }

    //内容监控
    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pasting 250 characters deletes positions 200 to 250. That edit fires this watcher
            // again, which finds 200 characters and shows "200/200".
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            viewBinding.countText.setText(s.length() + "" + "/" + MAX_NUM);
        }
    };

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}
}
