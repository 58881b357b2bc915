/*
 * Base class for data-binding activities. onCreate takes the layout id from the subclass, binds
 * it, and creates an AdControl only when isUserAdControl is true. It then wires the optional back
 * buttons and registers with EventBus when isUserEvent is true. Next it runs initParam and
 * initView, and styles the status bar unless ifImmer is false. onDestroy releases the same pieces
 * in reverse. The class also offers a reusable loading dialog and a VIP prompt that leads to
 * payment or login. When the location-settings request code returns, it asks for location
 * permissions again and posts PerEvent if they are granted.
 */
package com.dalmelin.pj333.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adcontrol.base.AdControl;
import app.map.callback.TextCallback;
import com.common.base.dialog.VipPayDialog;
import app.map.util.MapUrls;
import app.map.util.PermissionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.bean.event.PerEvent;
import com.dalmelin.pj333.dialog.DialogLogHintNew;
import com.dalmelin.pj333.dialog.DialogVipHint;
import com.dalmelin.pj333.net.CacheUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 沉浸式
 */

public abstract class BaseActivity322<V extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Never created here; a subclass assigns it, and onDestroy disposes it only if it is non-null.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Non-null only when isUserAdControl returned true during onCreate; onDestroy destroys it.
     */
    public AdControl adControl;
    public V viewBinding;
    /**
     * A single ProgressDialog, created lazily by showProgress and reused until destroyProgress
     * clears it.
     */
    private ProgressDialog loadingDialog;

    /**
     * Called exactly once, at the start of onCreate; the returned layout must be a data-binding
     * layout so that setContentView can produce the V binding.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    public boolean isUserAdControl() {
        return false;
    }

    public void initParam() {

    }

    public void initView() {

    }

    public boolean isUserEvent() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id must come first: setBackClick, initParam and initView all look up
        // views that only exist after setContentView.
        int layoutId = initContentView(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, layoutId);
        if (savedInstanceState != null) {
            savedInstanceState.remove("androidx.fragment.app.Fragment");
        }
        //通过变量去控制广告
        if (isUserAdControl()) {
            adControl = new AdControl();
        }
        setBackClick();
        // The isRegistered check avoids EventBus's exception when the same subscriber is
        // registered twice.
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Param setup runs before view setup, so initView can rely on fields set in
        // initParam.
        initParam();
        initView();
        // ifImmer defaults to true; a subclass returns false to keep the default status bar
        // instead of the tinted one with light text.
        if (ifImmer()) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_9d65ff, 0.2F)
                    .statusBarDarkFont(false)  //白状态栏字色
                    .fitsSystemWindows(true).navigationBarEnable(false).init();
        }
    }

    /**
     * Both ids are optional and both simply finish the activity; a layout with neither view gets
     * no back handling here.
     */
    public void setBackClick() {
        ImageView finishView = findViewById(R.id.clickFinish);
        if (finishView != null) {
            finishView.setOnClickListener(this::finishOnClick);
        }
        View backView = findViewById(R.id.imgBacks);
        if (backView != null) {
            backView.setOnClickListener(this::finishOnBackClick);
        }
    }

    private void finishOnClick(View v) {
        finish();
    }

    private void finishOnBackClick(View v) {
        finish();
    }

    /**
     * Does nothing when the layout has no tvTitle view.
     */
    public void setTitle322(CharSequence titleString) {
        TextView titleView = findViewById(R.id.tvTitle);
        if (titleView != null) {
            titleView.setText(titleString);
        }
    }

    /**
     * Only a layout containing ivRightImage shows the icon and routes its clicks to
     * onRightImageClick.
     */
    public void setRightImage(int res) {
        ImageView imageView = findViewById(R.id.ivRightImage);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(res);
            imageView.setOnClickListener(this::onRightImageClick);
        }
    }

    /**
     * An empty hook that subclasses override; it fires only after setRightImage has attached it.
     */
    public void onRightImageClick(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed here, so it does not outlive the activity's window.
        destroyProgress();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (adControl != null) {
            adControl.destroy();
        }
        // Mirrors the registration in onCreate, and the isRegistered guard prevents a failure when
        // registration never happened.
        if (isUserEvent()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    public boolean ifImmer() {
        return true;
    }

    public void showScaleVipDialog() {
        showVipDialog(1);
    }

    /**
     * A type of 0 passes null text to DialogVipHint; any other type passes the fixed prompt
     * string. For example, showScaleVipDialog uses 1.
     */
    public void showVipDialog(int type) {
        String txt = null;
        if (type != 0) {
            txt = "想要继续放大，请解锁\nVIP会员";
        }
        DialogVipHint dialog = DialogVipHint.newInstance(txt);
        dialog.setListener(this::onVipHintResult);
        dialog.show(getSupportFragmentManager(), "DialogVipHint");
    }

    /**
     * Only the result "1" acts. A non-empty cached user name opens the payment dialog; otherwise a
     * login hint appears, and any result from that hint starts LoginActivity322.
     */
    private void onVipHintResult(String s) {
        if (s.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                VipPayDialog dialog = new VipPayDialog(this) {};
                dialog.show();
            } else {
                DialogLogHintNew dialog = DialogLogHintNew.newInstance();
                dialog.setListener(new TextCallback() {
                    @Override
                    public void onResult(String s) {
                        startActivity(new Intent(BaseActivity322.this, LoginActivity322.class));
                    }
                });
                dialog.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
        }
    }


    /**
     * Title, message and cancelability are updated even when the dialog is already showing. show
     * is skipped while the activity is finishing, and a dialog that is already visible is never
     * shown twice.
     */
    public synchronized void showProgress(String title, String message, boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Uses an empty title and a fixed loading message, and the dialog cannot be cancelled.
     */
    public void showProgress() {
        showProgress("", "加载中...", false);
    }

    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * After this runs, the next showProgress builds a fresh dialog.
     */
    public void destroyProgress() {
        hideProgress();
        loadingDialog = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 9007 the resultCode and data are ignored. Location permissions are
        // requested again, PerEvent is posted on grant, and denial does nothing.
        if (requestCode == 9007) {
            PermissionUtils.requestPermissionFromActivity(this, PermissionUtils.permissionTip, MapUrls.locationPermissions, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    EventBus.getDefault().post(new PerEvent());
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    /**
     * Opens the system app-details screen for this package. Any exception from launching it, such
     * as no activity handling the intent, is only printed.
     */
    public void goIntentSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);

        try {
            startActivityForResult(intent, 111);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
