/*
 * Receives named SDK events together with a map of event data.
 */
package com.dallevex.hybrid.react.oak;

import java.util.Map;

public interface ISDKEventHandler {

    void onEvent(String event, Map<String, Object> data);

}
