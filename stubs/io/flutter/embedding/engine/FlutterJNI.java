// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: no observatory (Dart VM service) exists, so its URI is null.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public static String getObservatoryUri() {
        return null;
    }
}
