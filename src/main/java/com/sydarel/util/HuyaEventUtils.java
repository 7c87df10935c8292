/*
 * Treats return code -2 from a request as a timeout and can report it as an AuthEvent.TimeoutEvent
 * through the ProxyEventHandlerEx singleton. Callers use the boolean result to stop normal
 * handling of a timed-out request.
 */
package com.sydarel.util;

import com.sydarel.core.AuthEvent;
import com.sydarel.handler.ProxyEventHandlerEx;

public class HuyaEventUtils {
    /**
     * Convenience form that always dispatches the timeout event when retCode is -2.
     */
    public static boolean checkTimeOut(int retCode, String requestId) {
        return checkTimeOut(retCode, requestId, true);
    }

    public static void dispatchAuthEvent(AuthEvent.AuthBaseEvent event) {
        ProxyEventHandlerEx.getInstance().dispatchAuthEvent(event);
    }

    /**
     * Returns true only for -2, whether or not an event is sent. When dispatchMessage is false,
     * the caller learns of the timeout without any event being raised.
     */
    public static boolean checkTimeOut(int retCode, String requestId, boolean dispatchMessage) {
        if (retCode == -2) {
            if (dispatchMessage) {
                AuthEvent.TimeoutEvent timeoutEvent = new AuthEvent.TimeoutEvent();
                // The request id travels as the event context so listeners can match the timeout
                // to its request. The description reads "request timed out".
                timeoutEvent.context = requestId;
                timeoutEvent.description = "请求超时";
                timeoutEvent.uiAction = 1;
                dispatchAuthEvent(timeoutEvent);
            }
            return true;
        }
        return false;
    }
}
