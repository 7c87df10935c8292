/*
 * Event object that pairs a name with a parameter object of any type, exposed both as public
 * fields and through getters.
 */
package com.duowan.hybrid.webview.event;

import com.duowan.auk.NoProguard;

public class WebNativeEventEntity implements NoProguard {
    public String name;
    public Object params;

    public WebNativeEventEntity(String name, Object params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public Object getParams() {
        return params;
    }
}
