// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: a method call as delivered to a MethodCallHandler.
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
