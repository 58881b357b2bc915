// Stand-in for AgentWeb's AbsAgentWebSettings (obfuscated b.i.a.a_2): the caller's settings hook for the WebView.
package b.i.a;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;

public abstract class a_2 {
    private WebSettings webSettings;

    /** bindAgentWebSupport: called once the WebView exists, before the first load. */
    public abstract void g(AgentWeb agentWeb);

    /** toSetting: takes the WebView whose settings d() returns. */
    protected void c(WebView webView) {
        webSettings = webView.getSettings();
    }

    /** getWebSettings. */
    protected WebSettings d() {
        return webSettings;
    }
}
