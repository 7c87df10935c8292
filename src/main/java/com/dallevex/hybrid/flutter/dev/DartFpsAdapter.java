/*
 * Declares a single method that reports a count of Dart frames.
 */
package com.dallevex.hybrid.flutter.dev;

public interface DartFpsAdapter {
    int getNumDartFrames();
}
