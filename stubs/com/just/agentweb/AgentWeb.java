// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): builds a WebView in the given parent with the caller's client and settings and loads the URL.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Loads further URLs. */
    public WebView getUrlLoader() {
        return webView;
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.destroy();
    }

    public enum SecurityType {
        STRICT_CHECK
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** No progress bar here. */
        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(this);
        }
    }

    public static class CommonBuilder {
        private final AgentBuilder parent;
        private WebViewClient client;
        private AbsAgentWebSettings settings;

        CommonBuilder(AgentBuilder parent) {
            this.parent = parent;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        /** This WebView exposes no JavaScript interfaces, so there is nothing to check. */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        /** The WebView goes into the parent now. */
        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(parent.activity);
            webView.setWebViewClient(client);
            parent.parent.addView(webView, parent.layoutParams);
            return new PreAgentWeb(new AgentWeb(webView), settings);
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;
        private final AbsAgentWebSettings settings;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb, AbsAgentWebSettings settings) {
            this.agentWeb = agentWeb;
            this.settings = settings;
        }

        /** Applies the settings. */
        public PreAgentWeb ready() {
            if (!ready && settings != null) {
                // Unlike AgentWeb, which hands its WebView to the settings' toSetting, this stub
                // never calls toSetting, so getWebSettings() stays null unless bindAgentWebSupport
                // calls toSetting itself.
                settings.bindAgentWebSupport(agentWeb);
            }
            ready = true;
            return this;
        }

        /** An empty url loads nothing. */
        public AgentWeb go(String url) {
            ready();
            if (!TextUtils.isEmpty(url)) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
