/*
 * Carries one page call: the target module and function, its parameters, and the result callback
 * that receives the reply.
 */
package com.dallevex.hybrid.flutter.page.invoke;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.core.FlutterResult;

import java.util.Map;

public class PageInvokeArgument {

    public String module;
    public String function;
    public Map<String, Object> params;
    public FlutterResult result;

    public PageInvokeArgument(String module, String function, Map<String, Object> params,
      FlutterResult result) {
        this.module = module;
        this.function = function;
        this.params = params;
        this.result = result;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out the result callback; params print through the map's own toString.
        return "[module=" + module + ",func=" + function + ",params=" + params + "]";
    }
}
