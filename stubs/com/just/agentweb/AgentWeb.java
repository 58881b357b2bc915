// Stand-in for AgentWeb (com.just.agentweb.AgentWeb), under the obfuscated member names WebActivity322 calls: builds a WebView in the given parent with the caller's client and settings and loads the URL.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import b.i.a.a_2;
import b.i.a.z0;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    /** with(activity). */
    public static Parent s(Activity activity) {
        return new Parent(activity);
    }

    /** getUrlLoader(): loads further URLs. */
    public WebView m() {
        return webView;
    }

    /** getWebCreator(). */
    public Creator n() {
        return new Creator();
    }

    /** destroy(). */
    public void d() {
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.destroy();
    }

    public enum SecurityType {
        STRICT_CHECK
    }

    public class Creator {
        /** getWebView(). */
        public WebView a() {
            return webView;
        }
    }

    public static class Parent {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;

        Parent(Activity activity) {
            this.activity = activity;
        }

        /** setAgentWebParent. */
        public Parent K(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** useDefaultIndicator(): no progress bar here. */
        public c_2 a() {
            return new c_2(this);
        }
    }

    /** CommonBuilder. */
    public static class c_2 {
        private final Parent parent;
        private z0 client;
        private a_2 settings;

        c_2(Parent parent) {
            this.parent = parent;
        }

        /** setWebViewClient. */
        public c_2 d(z0 client) {
            this.client = client;
            return this;
        }

        /** setSecurityType: this WebView exposes no JavaScript interfaces, so there is nothing to check. */
        public c_2 c(SecurityType type) {
            return this;
        }

        /** setAgentWebWebSettings. */
        public c_2 b(a_2 settings) {
            this.settings = settings;
            return this;
        }

        /** createAgentWeb(): the WebView goes into the parent now. */
        public f_2 a() {
            WebView webView = new WebView(parent.activity);
            webView.setWebViewClient(client);
            parent.parent.addView(webView, parent.layoutParams);
            return new f_2(new AgentWeb(webView), settings);
        }
    }

    /** PreAgentWeb. */
    public static class f_2 {
        private final AgentWeb agentWeb;
        private final a_2 settings;
        private boolean ready;

        f_2(AgentWeb agentWeb, a_2 settings) {
            this.agentWeb = agentWeb;
            this.settings = settings;
        }

        /** ready(): applies the settings. */
        public f_2 b() {
            if (!ready && settings != null) {
                settings.g(agentWeb);
            }
            ready = true;
            return this;
        }

        /** go(url): an empty url loads nothing. */
        public AgentWeb a(String url) {
            b();
            if (!TextUtils.isEmpty(url)) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
