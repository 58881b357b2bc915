/*
 * Fills the about screen's views once in initView and requests the banner ad again on every resume
 * through the base class's adControl.
 */
package com.dalmelin.pj333.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.ActivityAboutMeBinding;
import com.dalmelin.pj333.net.util.PublicUtil;

/**
 * About screen: app icon, name, service QQ from the KEFU_QQ metadata and the version name.
 */
public class AbActivity322 extends BaseActivity322<ActivityAboutMeBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        int icon = PublicUtil.getIconDrawable(this);
        // A 0 result means no icon was found, so the layout's default image stays.
        if (icon != 0) {
            viewBinding.ivIcon.setImageResource(icon);
        }
        viewBinding.tvAppName.setText(PublicUtil.getAppName(this));
        viewBinding.tvAppQQ.setText("客服QQ：" + PublicUtil.metadata(this, "KEFU_QQ"));
        // If the package lookup fails, the version text keeps its layout value and the error is
        // only printed.
        try {
            viewBinding.tvVersion123.setText("版本号：V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Kept in onResume, not initView, so the banner is requested each time the screen returns.
        adControl.showBannerAd(viewBinding.adLinearLayout, this);
    }
}
