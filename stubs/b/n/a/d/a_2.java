// Stand-in for an obfuscated maker helper (b.n.a.d.a_2) that WebActivity322 asks which web requests to fetch itself and serve with CORS headers. Guessed from that caller: those sent to the configured street-view server, which the panorama page loads from.
package b.n.a.d;

import android.net.Uri;

import app.map.util.MapUrls;

public class a_2 {

    public static boolean T(String url) {
        String server = Uri.decode(MapUrls.getStreetViewServer());
        return !server.isEmpty() && url.startsWith(server);
    }
}
