// Stand-in for AgentWeb's AbsAgentWebSettings: the caller's settings hook for the WebView.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings {
    private WebSettings webSettings;

    /** Called once the WebView exists, before the first load. */
    public abstract void bindAgentWebSupport(AgentWeb agentWeb);

    /** Takes the WebView whose settings getWebSettings() returns. */
    protected void toSetting(WebView webView) {
        // Sets no defaults here, unlike AgentWeb.
        webSettings = webView.getSettings();
    }

    protected WebSettings getWebSettings() {
        return webSettings;
    }
}
