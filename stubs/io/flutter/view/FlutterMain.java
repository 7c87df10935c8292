// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: initialization goes to the stand-in FlutterLoader; there is
// nothing native to wait for.
package io.flutter.view;

import android.content.Context;

import io.flutter.embedding.engine.loader.FlutterLoader;

public class FlutterMain {
    public static void startInitialization(Context applicationContext) {
        FlutterLoader.getInstance().startInitialization(applicationContext);
    }

    public static void ensureInitializationComplete(Context applicationContext, String[] args) {
        FlutterLoader.getInstance().startInitialization(applicationContext);
    }
}
