/*
 * Stores the given Android context in a public field and, on construction, initializes the
 * AppContextManager instance obtained for that context.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Executors;

public class AppInitializer {
    public Context context;

    public AppInitializer(Context context) {
        this.context = context;
        new HashMap<>();
        Executors.newScheduledThreadPool(1);
        AppContextManager.getInstance(this.context).init();
    }

}
