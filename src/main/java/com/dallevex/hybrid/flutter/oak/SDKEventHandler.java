/*
 * Receiver supplied by the host for SDK events, given as a type string plus a parameter map.
 * OAKFlutterSDK's statistics wrapper feeds it.
 */
package com.dallevex.hybrid.flutter.oak;

import java.util.Map;

public interface SDKEventHandler {
    void event(String type, Map<String, Object> params);
}
