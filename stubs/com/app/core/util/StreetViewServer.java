// Stand-in for a maker helper that WebActivity322 asks which web requests to fetch itself and serve with CORS headers. Guessed from that caller: those sent to the configured street-view server, which the panorama page loads from.
package com.app.core.util;

import android.net.Uri;

import app.map.util.MapUrls;

public class StreetViewServer {

    public static boolean isServerUrl(String url) {
        String server = Uri.decode(MapUrls.getStreetViewServer());
        return !server.isEmpty() && url.startsWith(server);
    }
}
