/*
 * Takes the coordinates from the intent, creates the WebView in code and adds it to web_layout so
 * it fills that layout. It then loads the panorama URL built from those coordinates, and onDestroy
 * destroys that WebView before the base class runs.
 */
package com.dalmelin.pj333.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.map.util.MapUrls;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.ActivityBaiduStreetviewBinding;

/**
 * Street view of one point: the local panorama page for the coordinates, in a WebView placed in
 * web_layout.
 */
public class BaiduStreetViewActivity322 extends BaseActivity322<ActivityBaiduStreetviewBinding> {
    private WebView webView;

    public static void startMe(Context context, double lat, double lng) {
        Intent intent = new Intent(context, BaiduStreetViewActivity322.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_baidu_streetview;
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Missing extras default to 0, so the page is built for latitude and longitude 0.
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are off by default in WebView, so scripted pages would not
        // run without these.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigations inside this WebView instead of handing them
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        ((LinearLayout) findViewById(R.id.web_layout)).addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(MapUrls.buildPanoramaUrl(lat, lng, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(findViewById(R.id.adLinearLayout), this);
    }

    @Override
    public void onDestroy() {
        // Null if initView never ran.
        if (webView != null) {
            // destroy comes before super.onDestroy, so the WebView is released while the activity
            // still exists.
            webView.destroy();
        }
        super.onDestroy();
    }
}
