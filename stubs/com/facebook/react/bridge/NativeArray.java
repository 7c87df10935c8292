/*
 * Stand-in for React Native's com.facebook.react.bridge.NativeArray, the base of the native arrays:
 * the served react-native 0.69.12 AAR's class (replaced here) loads the engine's JNI library, a host
 * that is not rebuilt, so the arrays below it are kept in Java.
 */
package com.facebook.react.bridge;

public abstract class NativeArray implements NativeArrayInterface {
}
