/*
 * Sender supplied by the host that performs a request for a command id with parameters and reports
 * the outcome through a JceResponseHandler.
 */
package com.dallevex.hybrid.flutter.oak;

import java.util.Map;

public interface JceRequestHandler {
    void request(Map<String, Object> params, int cmd, JceResponseHandler handler);
}
