// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: the old-embedding native view never exists here.
package io.flutter.view;

public class FlutterNativeView {
}
