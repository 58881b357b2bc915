// Stand-in for AgentWeb's WebViewClient: the client AgentWeb puts on its WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
