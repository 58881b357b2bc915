/*
 * Collects a phone number and two password entries, checks them on the device, and only then
 * starts an asynchronous registration call. initView wires up the fields, the consent toggle, the
 * two document links and the submit label, and the submit handler passes the trimmed text to
 * register. The consent flag mAgreed is shared state: the toggle's listener writes it and register
 * reads it. The outcome arrives later through registerEvent on the main thread, which hides the
 * progress indicator that register showed and then either closes the screen or shows an error.
 */
package com.dalmelin.pj333.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.map.util.ToastUtils;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.ActivityGis252Binding;
import com.dalmelin.pj333.net.InterfaceManager.LoginInterface;
import com.dalmelin.pj333.net.event.RegisterLoginEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registration screen: validates phone and the two password fields on the client, then sends the
 * request and waits for a RegisterLoginEvent event to close or report failure.
 */
public class Register322Activity extends BaseActivity322<ActivityGis252Binding> implements View.OnClickListener {
    private AppCompatEditText etPass2;
    private AppCompatEditText etPhone;
    private AppCompatEditText etPass;
    private ImageView checkBox;
    /**
     * Consent flag; it starts false for each new instance, so register refuses to continue until
     * the consent row has been tapped an odd number of times.
     */
    private boolean mAgreed;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gis_25_2;
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        etPass2 = findViewById(R.id.etPass2);
        etPhone = findViewById(R.id.etPhone);
        etPass = findViewById(R.id.etPass);

        findViewById(R.id.ivBack).setOnClickListener(this::onBackClick);
        // The consent icon is looked up by the AppCompat library's checkbox id and only displays
        // state; the clickable area is the lin_alg_http row.
        checkBox = findViewById(androidx.appcompat.R.id.checkbox);
        findViewById(R.id.lin_alg_http).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles consent and swaps the icon, so the image always mirrors mAgreed.
                mAgreed = !mAgreed;
                checkBox.setImageResource(mAgreed ? R.mipmap.checkbox_s : R.mipmap.checkbox_n);
            }
        });
        findViewById(R.id.tvAgreement).setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        viewBinding.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed before validation, so input made only of spaces counts as empty,
                // and passwords that differ only in leading or trailing spaces are treated as
                // equal.
                register(etPhone.getText().toString().trim(), etPass.getText().toString().trim(), etPass2.getText().toString().trim());
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 注册
     */
    private void register(String mob, String pwd, String confirmPwd) {

        // Checks run in a fixed order and stop at the first failure, so one tap shows only one
        // message: phone, password, confirmation, match, then consent. For example, an empty phone
        // with mismatched passwords reports only the phone error.
        if (TextUtils.isEmpty(mob)) {
            ToastUtils.showToastResId(this, R.string.not_empty, Toast.LENGTH_SHORT);
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToastResId(this, R.string.pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }

        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showToastResId(this, R.string.ok_pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }

        if (!pwd.equals(confirmPwd)) {
            ToastUtils.showToastResId(this, R.string.two_input_inconformity, Toast.LENGTH_SHORT);
            return;
        }
        if (!mAgreed) {
            ToastUtils.showToast(this, "请阅读并同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT);
            return;
        }
        // Progress appears only after every check has passed; registerEvent is what hides it
        // again.
        showProgress();
        // The result arrives asynchronously through the RegisterLoginEvent subscriber, not as a return
        // value.
        LoginInterface.register(mob, pwd);

    }

    @Override
    public void onClick(View v) {
        // The code passed to HttpPrivacy2Activity322 selects the document to open, 1 for the
        // agreement link and 2 for the privacy link; any other id does nothing.
        switch (v.getId()) {
            case R.id.tvAgreement:
                HttpPrivacy2Activity322.startIntent(this, 1);
                break;
            case R.id.tvPrivacy:
                HttpPrivacy2Activity322.startIntent(this, 2);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown again into contentLayout on every resume, not only on first creation.
        adControl.showAd(viewBinding.contentLayout, this);
    }

    public void s234ets() {

    }

    public void s2et3s() {

    }

    public void s2ets() {

    }

    public void s344ets() {

    }

    public void s34ets() {

    }

    public void sldfjls() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(RegisterLoginEvent event) {
        hideProgress();
        // A non-null name counts as success whatever msg holds; success closes the screen, while
        // failure keeps it open and shows the server's msg, or a fixed fallback text when msg is
        // empty.
        if (event.name != null) {
            ToastUtils.showToastResId(this, R.string.register_success, Toast.LENGTH_SHORT);
            finish();
            return;
        }
        ToastUtils.showToast(this, TextUtils.isEmpty(event.msg) ? "注册失败" : event.msg, Toast.LENGTH_SHORT);
    }


}
