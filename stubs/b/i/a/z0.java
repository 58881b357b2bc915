// Stand-in for AgentWeb's WebViewClient (obfuscated b.i.a.z0): the client AgentWeb puts on its WebView.
package b.i.a;

import android.webkit.WebViewClient;

public class z0 extends WebViewClient {
}
