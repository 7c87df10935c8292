// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: no text input connection is ever opened.
package io.flutter.plugin.editing;

public class TextInputPlugin {
}
