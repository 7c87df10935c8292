// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: the old-embedding view is never created here.
package io.flutter.view;

public class FlutterView {
}
