// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: this logger writes to android.util.Log.
package io.flutter;

public class Log {
    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
