// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: memory-pressure warnings have no Dart side to reach.
package io.flutter.embedding.engine.systemchannels;

public class SystemChannel {
    public void sendMemoryPressureWarning() {
    }
}
