// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: there is no Dart side to exchange messages with.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
