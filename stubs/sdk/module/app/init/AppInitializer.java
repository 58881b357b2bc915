// Stand-in for the maker's SDK-module start-up (sdk.module.app.init.AppInitializer): its modules (ads, billing) are stand-ins here that need no start-up.
package sdk.module.app.init;

import android.app.Application;

public class AppInitializer {

    public static void init(Application application) {
    }
}
