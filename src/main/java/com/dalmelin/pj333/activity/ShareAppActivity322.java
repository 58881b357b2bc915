/*
 * Shows a share screen with a QR code built from the configured download URL, drawn with rounded
 * corners. A button shares the app, choosing between a share with or without a link depending on
 * whether a URL is configured. A banner ad is shown on each resume.
 */
package com.dalmelin.pj333.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.core.util.QRCodeUtil;
import com.app.core.util.ShareUtil;
import com.bumptech.glide.Glide;
import com.dalmelin.pj333.util.KtxKt;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.ActivityShareAppBinding;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.util.PublicUtil;
import com.dalmelin.pj333.view.GlideRectRound;

public class ShareAppActivity322 extends BaseActivity322<ActivityShareAppBinding> implements View.OnClickListener {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle322("分享应用");
        // The app name is passed as the fallback, so a QR code is still produced when no download
        // URL is configured.
        String url = CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this));
        // The QR bitmap is a 150 dp square converted to pixels, so its pixel size depends on the
        // screen density.
        Bitmap qrCode = QRCodeUtil.createQRCode(url, KtxKt.getDp(150), KtxKt.getDp(150), null);

        // Glide loads the bitmap directly and rounds its corners with a radius of 12.
        Glide.with(this)
                .load(qrCode)
                .transform(new GlideRectRound(this, 12))
                .into(viewBinding.imageView);

        viewBinding.fsdfText.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Only the R.id.fsdf id triggers sharing; the listener itself is attached to fsdfText.
        if (view.getId() == R.id.fsdf) {
            shareApp();
        }
    }

    private void shareApp() {
        // An empty default is used here, unlike initView, so a missing URL selects the share
        // option without a link.
        String url = CacheUtils.getLoginData().getConfig("app_download_url", "");
        if (TextUtils.isEmpty(url)) {
            ShareUtil.shareWithoutUrl(this);
        } else {
            ShareUtil.shareWithUrl(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is shown after super.onResume, so it is requested again on every return to
        // this screen.
        adControl.showBannerAd(viewBinding.adLinearLayout, ShareAppActivity322.this);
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
}
