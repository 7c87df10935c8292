// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: startInitialization only records that the loader was started
// (the "settings" field, which callers read by reflection, is then non-null).
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {
    private static final FlutterLoader INSTANCE = new FlutterLoader();

    private Object settings;

    public static FlutterLoader getInstance() {
        return INSTANCE;
    }

    public void startInitialization(Context applicationContext) {
        if (settings == null) {
            settings = new Object();
        }
    }
}
