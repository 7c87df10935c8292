/*
 * Holds a named event and its untyped parameter payload in public fields with matching getters,
 * and implements NoProguard.
 */
package com.dallevex.live.hyext.common.event;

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
