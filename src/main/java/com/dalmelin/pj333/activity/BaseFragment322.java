/*
 * Base class for data-binding fragments. It keeps one inflated root view per fragment instance and
 * returns it again on later onCreateView calls. An AdControl is created only on the first
 * inflation, and the fragment is registered with EventBus when isUserEvent is true. Each time the
 * view is created, initParam, initView and initData run in that order. onDestroy releases the
 * progress dialog, the ad control and the EventBus registration. GPS helpers can open the location
 * settings with request code 9007, and that result triggers a location-permission request that
 * posts PerEvent when granted.
 */
package com.dalmelin.pj333.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.adcontrol.base.AdControl;
import app.map.util.MapUrls;
import app.map.util.LocationDirection;
import app.map.util.PermissionUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.dalmelin.pj333.bean.event.PerEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment322<V extends ViewDataBinding> extends Fragment {
    public V viewBinding;
    /**
     * Cached across view recreations and cleared only when the fragment instance goes away, so the
     * layout is inflated at most once per instance.
     */
    public View rootView;
    public AdControl adControl;
    /**
     * Nothing in this class creates it; subclasses assign it, and this class only hides and clears
     * it.
     */
    public ProgressDialog loadingDialog;

    /***
     *得到布局文件ID
     */
    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstance);

    public void initParam(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    /**
     * Called after initView on every onViewCreated.
     */
    public abstract void initData();

    public boolean isUserAdControl() {
        return false;
    }

    public boolean isUserEvent() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {//缓存的rootView已有parent时，先从parent删除
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {//第一次创建的时候
            // Reached only on the first call, so getLayoutId, inflation, binding and AdControl
            // creation happen once per instance. Later calls reuse the same viewBinding.
            int layoutId = getLayoutId(inflater, container, savedInstanceState);
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            rootView = inflater.inflate(layoutId, container, false);
            viewBinding = DataBindingUtil.bind(rootView);
            if (isUserAdControl()) {   //允许在某些fragment不调用广告
                adControl = new AdControl();
            }
        }
        // onCreateView can run several times for one instance, so the guard stops a second
        // EventBus registration.
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These hooks also run when the cached root view is reused, so listeners and data loads
        // they set up run again each time.
        initParam(savedInstanceState);
        initView();
        initData();
    }


    @Override
    public void onDestroy() {
        // Cleanup is tied to onDestroy rather than onDestroyView, which matches the root view
        // being cached for the whole instance.
        super.onDestroy();
        destroyProgress();
        if (adControl != null) {
            adControl.destroy();
            adControl = null;
        }
        if (isUserEvent()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    public void destroyProgress() {
        hideProgress();
        loadingDialog = null;
    }

    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Below API 23 this returns true without checking; from API 23 onward it asks
     * LocationDirection.
     */
    public boolean isGpsAvailable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return LocationDirection.isGpsEnabled(requireActivity());
        }else{
            return true;
        }
    }

    /**
     * Returns false and shows a dialog only on API 23+ when GPS is off. "暂不" has no listener and
     * just closes the dialog, while "打开" launches the location settings.
     */
    public boolean checkGpsEnabled(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !LocationDirection.isGpsEnabled(requireActivity())) {
            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setTitle("提示");
            builder.configTitle(params -> {
                params.isShowBottomDivider = true;
            });
            builder.setWidth(0.5f);
            builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
            builder.setNegative("暂不", null);
            builder.setPositive("打开", v->{
                return openLocationSettings(v);
            });
            builder.show(getChildFragmentManager());
            return false;
        }
        return true;
    }

    private boolean openLocationSettings(View view){
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The code 9007 is matched in onActivityResult below, which runs when the user returns
        // from the settings screen.
        startActivityForResult(intent,9007);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, because returning from settings is itself the trigger to request
        // the location permissions.
        if (requestCode == 9007){
            PermissionUtils.requestPermission(this, PermissionUtils.permissionTip, MapUrls.locationPermissions, new PermissionUtils.PermissionCallback() {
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
}
