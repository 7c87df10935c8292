// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: no platform view factories are registered.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
}
