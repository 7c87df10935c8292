// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: there is no semantics tree, so release has nothing to free.
package io.flutter.view;

public class AccessibilityBridge {
    public void release() {
    }
}
