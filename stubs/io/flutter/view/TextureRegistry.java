// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: no textures are registered.
package io.flutter.view;

public interface TextureRegistry {
}
