/*
 * Shows a scenic spot's panorama or web page in an embedded AgentWeb view and keeps stripping page
 * chrome from it by injecting JavaScript. startMe passes the spot as an intent extra, and initView
 * reads it, picks the URL and title, then builds the web view in initWebView. Once a page starts
 * loading, a main-looper Handler reruns hideLogoProcess every 50 ms until onDestroy clears its
 * messages. Requests to some hosts are fetched directly and returned with permissive CORS headers,
 * and "baidumap" links are swallowed, triggering one reload of the spot URL at most, tracked by a
 * shared preference.
 */
package com.dalmelin.pj333.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.app.core.util.StreetViewServer;
import app.map.util.MapUrls;
import app.map.util.StringUtils;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.ActivityWebBinding;
import com.dalmelin.pj333.net.common.dto.OpenTypeEnum;
import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;
import com.dalmelin.pj333.net.util.SharePreferenceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class WebActivity322 extends BaseActivity322<ActivityWebBinding> implements View.OnClickListener {
    /**
     * Message code for the repeating hide loop. onPageStarted checks it to avoid a second loop,
     * and onDestroy removes it.
     */
    private static final int EVENT_HIDE_LOGO = 1;
    /**
     * Created in initWebView. Every script-injecting helper loads its javascript: URLs through it.
     */
    private AgentWeb mAgentWeb;
    /**
     * The spot's page address, set in initView. It is loaded once at startup and reloaded on the
     * first intercepted "baidumap" link.
     */
    private String url;
    /**
     * Comes from the intent extra or saved state. Its open type chooses which set of hide scripts
     * runs.
     */
    private ScenicSpotVO scenicSpotVO;

    // Re-applies the logo hiding scripts every 50 ms
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Each message runs one hide pass and queues the next, so the loop never ends by itself.
        // Scripts that found no element on one pass get another try 50 ms later, as the page
        // builds more of its DOM.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideLogoProcess();
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
        }
    };

    private void closeMusic() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function closeMusic() {var btnRight = document.getElementsByClassName('icon_icon_2qVimu');btnRight[1].click()}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:closeMusic()");
    }

    /**
     * Each helper needs two loads: one defines a page function, the next calls it. If no element
     * has the class, indexing [0] throws inside the page, so nothing is hidden on that pass.
     */
    private void hideAd() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideAd() {var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideAd()");
    }

    private void hideBottom() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideBottom() {var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    /**
     * The first script hides every element with its class. The other two hide only the first
     * match.
     */
    private void hideGoogleLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");

        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");

        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    private void hideLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
    }

    /**
     * Does nothing until a spot is known. The GOOGLE open type gets the Google-specific scripts,
     * and any other type, including a null one, gets the VR set.
     */
    private void hideLogoProcess() {
        if (scenicSpotVO == null) {
            return;
        }
        if (scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE) {
            hideGoogleLogo();
        } else {
            hideVRLogo();
        }
    }

    private void hideRight() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideRight() {var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');btnRight[0].style.display = 'none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideRight()");
    }

    /**
     * Unlike hideRight, this loops over every matching element, so it copes with zero, one or many
     * authors.
     */
    private void hideTop() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideTop() {var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');for(var index = 0; index < btnRight.length; index++) {btnRight[index].style.display = 'none';}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }

    /**
     * The pano-logo function is defined and run here. The ad, bottom, logo and author scripts
     * follow on every pass.
     */
    private void hideVRLogo() {
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo inner');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street up');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('pano-logo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");

        hideAd();
        hideBottom();
        hideLogo();
        hideTop();
    }

    public static void startMe(Context context, ScenicSpotVO scenicSpotVO) {
        Intent intent = new Intent(context, WebActivity322.class);
        // The spot travels as a Serializable extra under this key. initView reads it back under
        // the same key.
        intent.putExtra("ScenicSpotVO", scenicSpotVO);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // The spot is optional. Without the extra, url and the title stay unset, but the web view
        // is still built.
        if (getIntent() != null) {
            scenicSpotVO = (ScenicSpotVO) getIntent().getSerializableExtra("ScenicSpotVO");
            if (scenicSpotVO != null) {
                boolean isBaiduVR = "baidu".equalsIgnoreCase(scenicSpotVO.getTags());
                // The GOOGLE type builds its address from latitude, longitude and panorama id.
                // Every other type loads the URL stored on the spot.
                if (scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE) {
                    url = MapUrls.buildPanoramaUrl(scenicSpotVO.getLatitude(), scenicSpotVO.getLongitude(), scenicSpotVO.getPanoId());
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.BAIDU) {
                    url = scenicSpotVO.getUrl();
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.URL) {
                    url = scenicSpotVO.getUrl();
                } else {
                    url = scenicSpotVO.getUrl();
                }
                // A blank or null title gives an empty title instead of leaving the previous one.
                if (!TextUtils.isEmpty(scenicSpotVO.getTitle())) {
                    setTitle322(scenicSpotVO.getTitle());
                } else {
                    setTitle322("" );
                }
            }
        }
        initWebView();
    }

    /**
     * Needs viewBinding.webview to exist and url to be chosen first, since go(url) starts loading
     * at the end.
     */
    public void initWebView() {
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.webview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator();
        builder.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                            hideLogoProcess();
                            mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
                        }
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        Log.i("shouldInterceptRequest", url);
                        if (url.startsWith("http://localhost") || url.startsWith("file:///android_asset")) {
                            return super.shouldInterceptRequest(view, request);
                        }
                        // Matching URLs are fetched with a plain GET and a 5 s connect timeout.
                        // Returning null on a non-200 status or on any exception lets WebView load
                        // the resource itself.
                        if (url.contains("en90.com") || StreetViewServer.isServerUrl(url)) {
                            try {
                                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                conn.setConnectTimeout(5000);
                                conn.setRequestMethod("GET");
                                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    //获取服务器返回的输入流
                                    InputStream inputStream = conn.getInputStream();
                                    //返回自定义的WebResourceResponse对象
                                    String contentType = conn.getHeaderField("Content-Type");
                                    // The content type tries the exact header name, then the
                                    // lowercase one, then a guess from the stream's first bytes.
                                    if (StringUtils.isNullOrEmpty(contentType)) contentType = conn.getHeaderField("content-type");
                                    if (StringUtils.isNullOrEmpty(contentType)) contentType = URLConnection.guessContentTypeFromStream(inputStream);
                                    Map<String, String> headers = new HashMap<>();
                                    headers.put("Access-Control-Allow-Origin", "*");
                                    headers.put("Access-Control-Allow-Headers", "X-Requested-With");
                                    headers.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE");
                                    headers.put("Access-Control-Allow-Credentials", "true");
                                    // The connection stays open here because WebView reads the
                                    // body from inputStream after this returns.
                                    return new WebResourceResponse(contentType, "UTF-8", HttpURLConnection.HTTP_OK, "ok", headers, inputStream);
                                }
                                conn.disconnect();
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            } catch (ProtocolException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }
                        return super.shouldInterceptRequest(view, request);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        if (!TextUtils.isEmpty(url)) {
                            if (url.startsWith("baidumap")) {
                                boolean isFirstLoad = (boolean) SharePreferenceUtils.get("isFirstLoad", true);
                                if(isFirstLoad) {
                                    // The qualified field is needed because the local variable url
                                    // shadows it.
                                    mAgentWeb.getUrlLoader().loadUrl(WebActivity322.this.url);
                                    SharePreferenceUtils.put("isFirstLoad", false);
                                }
                                return true;
                            }
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                });
        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        builder.setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public void bindAgentWebSupport(AgentWeb agentWeb) {
                        // JavaScript must be on for the javascript: injections. The wide viewport
                        // with overview mode fits the page to the screen width. LOAD_NO_CACHE
                        // makes every load hit the network, and a fixed user-agent string replaces
                        // the default.
                        super.toSetting(agentWeb.getWebCreator().getWebView());
                        WebSettings settings = getWebSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        settings.setLoadsImagesAutomatically(true);
                        settings.setBlockNetworkImage(false);
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        String userAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110";
                        settings.setUserAgentString(userAgent);
                    }
                });
        AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();
        preAgentWeb.ready();
        mAgentWeb = preAgentWeb.go(url);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed first. Then every pending message goes, so no queued hide pass
        // calls into it afterwards.
        if (mAgentWeb != null)
            mAgentWeb.destroy();
        if (mHandler != null) {
            mHandler.removeMessages(EVENT_HIDE_LOGO);
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Uses the same key as the intent extra and onSaveInstanceState, so the spot survives
        // recreation.
        scenicSpotVO = (ScenicSpotVO) savedInstanceState.getSerializable("ScenicSpotVO");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested again on every resume into the layout's ad container.
        adControl.showBannerAd(viewBinding.adLinearLayout,this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("ScenicSpotVO", scenicSpotVO);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}
}
