/*
 * Login screen. The login button reads the trimmed phone and password fields, and a
 * RegisterLoginEvent carrying credentials logs in the same way. login validates both values, shows
 * a non-cancelable progress dialog and calls LoginInterface.login. The result arrives as an
 * AutoLoginEvent on the main thread, which dismisses the dialog and either shows the failure
 * message or closes the screen.
 */
package com.dalmelin.pj333.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.CircleDialog.ProgressConfig;
import app.map.util.ToastUtils;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.params.ProgressParams;
import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.ActivityLoginBinding;
import com.dalmelin.pj333.net.InterfaceManager.LoginInterface;
import com.dalmelin.pj333.net.event.AutoLoginEvent;
import com.dalmelin.pj333.net.event.RegisterLoginEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity322 extends BaseActivity322<ActivityLoginBinding> implements View.OnClickListener {

    private EditText etPhone;
    private EditText etPass;
    /**
     * Holds the progress dialog from the latest login call and is dismissed when the result event
     * arrives.
     */
    private BaseCircleDialog circleDialog;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_login;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}

    /**
     * Only a null name is skipped here; an empty name or password reaches login, which rejects it
     * with a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(RegisterLoginEvent event) {
        String name = event.name;
        String password = event.password;
        if (name!=null) {
            login(name, password);
        }
    }

    /**
     * Dismisses the dialog before checking the result, so it closes on both success and failure. A
     * null failure message is concatenated with "" and shows as the text "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        if (circleDialog!=null){
            circleDialog.dismiss();
        }
        if (event==null)return;
        if (!event.isSuccess()){
            ToastUtils.showToast(this,event.getMsg()+"",Toast.LENGTH_SHORT);
        }else {
            finish();
        }
    }

    /**
     * Only the login button uses this listener; back and register are bound to method references
     * in initView.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLo) {
            String name = etPhone.getText().toString().trim();
            String password = etPass.getText().toString().trim();
            login(name, password);
        }
    }

    /**
     * The name is checked before the password, so when both are empty only the name toast appears.
     * The dialog cannot be canceled by the user and is closed only by loginEvent.
     */
    private void login(String name, String password) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToastResId(this, R.string.not_empty, Toast.LENGTH_SHORT);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToastResId(this, R.string.pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false).setCanceledOnTouchOutside(false);
        builder.setDimAmount(0.6f);
        builder.setProgressText("登录中...");
        builder.configure(new ProgressConfig() {
            @Override
            public void configure(ProgressParams params) {
                params.progressColor = Color.parseColor("#E9AD44");
            }
        });
        builder.setProgressStyle(1);
        circleDialog = builder.show(getSupportFragmentManager());

        LoginInterface.login(name, password);
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }

    /**
     * etPhone and etPass are assigned here and must be set before any click reaches onClick.
     */
    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.ivBack).setOnClickListener(this::onBackClicked);
        findViewById(R.id.tvLo2).setOnClickListener(this::openRegisterPage);
        findViewById(R.id.tvLo).setOnClickListener(this);
        etPhone = findViewById(R.id.etPhone);
        etPass = findViewById(R.id.etPass);
    }

    private void openRegisterPage(View v) {
        startActivity(new Intent(this, Register322Activity.class));
    }

    private void onBackClicked(View v) {
        finish();
    }
}
