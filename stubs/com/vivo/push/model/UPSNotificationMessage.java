// Stand-in for the vivo push SDK's notification message (not served): its params.
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class UPSNotificationMessage {
    public Map<String, String> params = new HashMap<>();

    public Map<String, String> getParams() {
        return params;
    }
}
