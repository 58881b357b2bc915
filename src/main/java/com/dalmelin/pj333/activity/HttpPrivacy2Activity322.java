/*
 * Shows the user agreement, the privacy policy or both in a WebView, chosen by the type extra that
 * startIntent sets. initView reads the type and exposes the app name, company and QQ metadata to
 * page scripts through JsBridgeInfo. It then loads a bundled asset page or, for the privacy
 * policy, a remote page whose scheme and host come from the BACKEND_URL metadata. A banner ad is
 * shown on each resume.
 */
package com.dalmelin.pj333.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.ActivityPrivacyBinding;
import com.dalmelin.pj333.net.util.PublicUtil;
import com.dalmelin.pj333.view.LollipopFixedWebView;

public class HttpPrivacy2Activity322 extends BaseActivity322<ActivityPrivacyBinding> {

    /**
     * Defaults to USER_AGREEMENT and is overwritten from the intent in initView.
     */
    private int type = USER_AGREEMENT;
    private String agreementUrl = "file:///android_asset/user_agreement.html";
    /**
     * The three placeholders n, gs and qq are filled in that order with app name, COMPANY_NAME and
     * KEFU_QQ metadata; the scheme and host are the BACKEND_URL metadata's.
     */
    private String privacyUrlTemplate = "http://privacy.example/earthdq_ui40.html?n=%s&gs=%s&qq=%s";
    private String agreementAndPrivacyUrl = "file:///android_asset/user_agreement_and_privacy.html";

    /**用户协议*/
    public static final int USER_AGREEMENT = 1;

    /**隐私协议*/
    public static final int PROTOCOL = 2;

    /**
     * Launches this screen with the given type; any value other than 1 or 2 shows the combined
     * page.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy2Activity322.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // A missing extra keeps USER_AGREEMENT.
            type = getIntent().getIntExtra("type", USER_AGREEMENT);
        }
        LollipopFixedWebView webView = findViewById(R.id.webView);
        JsBridgeInfo jsBridgeInfo = new JsBridgeInfo(this, PublicUtil.getAppName(this),PublicUtil.metadata(this,"COMPANY_NAME"), PublicUtil.metadata(this,"KEFU_QQ"));
        // Page scripts reach the bridge under the name DuanZiObject, and only its methods marked
        // @JavascriptInterface can be called.
        webView.addJavascriptInterface(jsBridgeInfo, "DuanZiObject");
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for pages to call the bridge at all.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Removes any interfaces registered under these names, leaving DuanZiObject as the one
        // object added here.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        if (type == USER_AGREEMENT) {
            setTitle322("用户协议");
            webView.loadUrl(agreementUrl);
        } else if (type == PROTOCOL) {
            setTitle322("隐私政策");
            Uri backend = Uri.parse(PublicUtil.metadata(this, "BACKEND_URL"));
            // The formatted URL keeps its path and query, while its scheme and authority are
            // swapped for BACKEND_URL's. The same page path and parameters are therefore requested
            // from the configured backend, and a backend with scheme https replaces the template's
            // http.
            webView.loadUrl(Uri.parse(String.format(privacyUrlTemplate,PublicUtil.getAppName(this),PublicUtil.metadata(this,"COMPANY_NAME"),PublicUtil.metadata(this,"KEFU_QQ")))
                    .buildUpon().scheme(backend.getScheme()).encodedAuthority(backend.getEncodedAuthority()).build().toString());
        } else {
            // Any type other than 1 or 2 lands here and loads the combined asset page.
            setTitle322("用户协议和隐私政策");
            webView.loadUrl(agreementAndPrivacyUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLinearLayout,this);
    }

    /**
     * Holds the three strings the page reads. They are set once in the constructor and returned
     * unchanged by the getters.
     */
    public static class JsBridgeInfo {
        public String appName;

        public String kefuQQ;

        public String company;

        public JsBridgeInfo(Context context, String appName, String company, String kefuQQ) {
            this.appName = appName;
            this.kefuQQ = kefuQQ;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQQ;
        }
    }

}
